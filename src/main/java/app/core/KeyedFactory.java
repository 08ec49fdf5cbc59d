package app.core;

/** The event store's schema manager, built on the context. */
public final class KeyedFactory extends WiredFactory {
    /**
     * Kept here only; just the context goes to WiredFactory.
     */
    public final int kind;

    public KeyedFactory(int kind, Object context) {
        super(context);
        this.kind = kind;
    }
}
