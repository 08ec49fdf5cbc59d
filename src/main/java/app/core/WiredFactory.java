package app.core;

/** Builds one part of the data transport: its dependencies, each asked from its provider. */
public class WiredFactory implements ValueProvider {
    public final Object[] parts;

    public WiredFactory(Object... parts) {
        this.parts = parts;
    }

    /**
     * Providers are asked for their value; any other part is used as it is.
     */
    public static Object resolve(Object part) {
        return part instanceof ValueProvider ? ((ValueProvider) part).get() : part;
    }

    @Override
    public Object get() {
        // Each get() asks every provider again and returns a fresh array in the order of parts.
        Object[] values = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = resolve(parts[i]);
        }
        return values;
    }
}
