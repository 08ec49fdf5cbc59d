package app.core;

/** A call's result that is a failure. */
public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        // Stored as given; null is not refused.
        this.exception = exception;
    }
}
