package app.core;

/** Takes one result and hands it to its observer. */
public final class Barrier {
    /** The value current holds until a result is provided. */
    public static final Object expected = new Object();
    /**
     * Compare by identity with expected to tell whether a result has arrived.
     */
    public Object current = expected;
    public Observer callback;

    public Barrier(Observer callback) {
        this.callback = callback;
    }
}
