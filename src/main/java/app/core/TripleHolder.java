package app.core;

/**
 * Three values under one kind: the transport runtime's scheduler, uploader and initializer (their
 * values are built on get()), a session entry whose first value is its key, or a load error action.
 */
public final class TripleHolder implements ValueProvider, LoadErrorAction {
    /** A failed load is not tried again. */
    public static final TripleHolder NO_RETRY = new TripleHolder(false, -9223372036854775807L, null, 2);
    /**
     * kind picks the meaning of the three values; NO_RETRY uses kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleHolder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Resolves each value again on every get() and returns a new holder with the same kind.
        return new TripleHolder(WiredFactory.resolve(first), WiredFactory.resolve(second), WiredFactory.resolve(third), kind);
    }
}
