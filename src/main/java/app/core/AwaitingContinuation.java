/*
 * Continuation frame for a suspending ContinuationScheduler call. Resuming stores the result,
 * marks the label and re-enters awaitContinuation with itself.
 */
package app.core;

public final class AwaitingContinuation extends ContinuationBase {
    public int label;
    public final ContinuationScheduler scheduler;
    public Object result;

    public AwaitingContinuation(ContinuationScheduler continuationScheduler, ContinuationBase continuationBase) {
        super(continuationBase);
        this.scheduler = continuationScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.awaitContinuation(this);
    }
}
