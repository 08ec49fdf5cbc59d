package app.core;

/**
 * A suspend frame whose step may also be named {@link #resume}.
 */
public abstract class BaseContinuation extends ContinuationBase {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }

    public Object resume(Object result) {
        return invokeSuspend(result);
    }

    @Override
    public Object continueWith(Object result) {
        // continueWith goes through resume, so overriding resume changes both.
        return resume(result);
    }
}
