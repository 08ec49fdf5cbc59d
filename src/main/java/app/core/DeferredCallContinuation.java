/*
 * Continuation frame for a suspending StateMachine call. Resuming stores the result, sets the sign
 * bit of label and re-invokes invokeState with a null first argument and itself.
 */
package app.core;

public final class DeferredCallContinuation extends ContinuationBase {
    public int label;
    public final StateMachine machine;
    public Object result;
    public Object input;

    public DeferredCallContinuation(StateMachine stateMachine, ContinuationBase continuationBase) {
        super(continuationBase);
        this.machine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.invokeState(null, this);
    }
}
