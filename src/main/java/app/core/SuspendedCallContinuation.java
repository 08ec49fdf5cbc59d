/*
 * Continuation frame for a SuspensionHandler call. Resuming records the result, sets the sign bit
 * of label and hands itself back to handleSuspend, whose return value is passed straight on.
 */
package app.core;

public final class SuspendedCallContinuation extends ContinuationBase {
    public final SuspensionHandler handler;
    public int label;
    public Object result;

    public SuspendedCallContinuation(SuspensionHandler suspensionHandler, ContinuationBase continuationBase) {
        super(continuationBase);
        this.handler = suspensionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleSuspend(this);
    }
}
