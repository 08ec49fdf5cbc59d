/*
 * Continuation for SuspendingHandler.handle that stores the resumed value and calls handle again
 * with itself.
 */
package app.core;

public final class DelegatingContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendingHandler owner;

    public DelegatingContinuation(SuspendingHandler owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering handle, leaving the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
