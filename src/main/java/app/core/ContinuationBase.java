package app.core;

import kotlin.ResultKt;

/**
 * Base of the suspend frames. A frame is resumed through {@link #resumeWithResult}; it runs its
 * step (the one of {@link #continueWith}, {@link #resumeWith} or {@link #invokeSuspend} that it
 * overrides), and once the step finishes instead of suspending again, the frame hands the outcome
 * (or the failure it threw) to the continuation it was made with.
 */
public abstract class ContinuationBase implements CoroutineCallback {
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    /**
     * Reached only when a subclass overrides none of the three steps.
     */
    public Object invokeSuspend(Object result) {
        throw new IllegalStateException("This frame has no step to resume");
    }

    public Object resumeWith(Object result) {
        return invokeSuspend(result);
    }

    public Object continueWith(Object result) {
        // Each step defaults to the next one: continueWith goes to resumeWith, which goes to
        // invokeSuspend.
        return resumeWith(result);
    }

    @Override
    public final void resumeWithResult(Object result) {
        Object outcome;
        try {
            outcome = continueWith(result);
            // The frame has suspended and will be resumed later, so its completion is not told
            // yet.
            if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable failure) {
            // A thrown failure becomes a failure value, so the completion is resumed instead of
            // the exception escaping.
            outcome = ResultKt.createFailure(failure);
        }
        // A frame made without a completion drops its outcome.
        if (completion != null) {
            completion.resumeWithResult(outcome);
        }
    }
}
