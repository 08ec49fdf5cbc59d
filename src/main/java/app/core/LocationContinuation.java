package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** Resumes the coroutine waiting for a location, with the location or the failure. */
public final class LocationContinuation {
    public final Continuation<Object> waiting;

    public LocationContinuation(Continuation<Object> waiting) {
        this.waiting = waiting;
    }

    public void resumeWith(Object result) {
        // A FailedResult becomes a Kotlin failure, so the waiting coroutine throws its exception;
        // any other value resumes it normally.
        waiting.resumeWith(result instanceof FailedResult ? ResultKt.createFailure(((FailedResult) result).exception) : result);
    }
}
