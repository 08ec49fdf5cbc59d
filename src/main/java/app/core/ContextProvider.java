package app.core;

/** Holds the context others are made with. */
public final class ContextProvider {
    /**
     * Held as an Object; this class puts no type on it.
     */
    public final Object context;

    public ContextProvider(Object context) {
        this.context = context;
    }
}
