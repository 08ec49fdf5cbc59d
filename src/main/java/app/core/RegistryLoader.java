package app.core;

public final class RegistryLoader {
    /** The full extension registry class, or null where only the lite runtime is present. */
    public static final Class<?> extensionClass = find();

    private RegistryLoader() {
    }

    /**
     * Looked up once at class initialisation; a missing class yields null rather than an error.
     */
    private static Class<?> find() {
        try {
            return Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
