/*
 * Resumes a suspended SuspendingRunner.runSuspend call by storing the resumed value in result,
 * setting the top bit of label and calling runSuspend again with this object.
 */
package app.core;

public final class CoroutineContinuation extends ContinuationBase {
    public int label;
    public final SuspendingRunner outer;
    public Object result;
    public int resumeState;

    public CoroutineContinuation(SuspendingRunner suspendingRunner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.outer = suspendingRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.runSuspend(null, this);
    }
}
