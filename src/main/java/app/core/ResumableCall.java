/*
 * Continuation frame for SuspendingTask.run. When resumed, it stores the result, sets the top bit
 * of state and calls run with a null first argument and this frame.
 */
package app.core;

public final class ResumableCall extends BaseContinuation {
    public Object result;
    public int state;
    public final SuspendingTask owner;
    public SuspendingTask holder;

    public ResumableCall(SuspendingTask owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
