package app.core;

/**
 * Receives the outcome of a suspended call: its value, or a failure made by
 * {@code kotlin.ResultKt.createFailure}.
 */
public interface Continuation {
    /**
     * A failure arrives as the value createFailure made, not as a thrown exception.
     */
    void resumeWithResult(Object result);
}
