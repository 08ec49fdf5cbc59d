/*
 * Continuation frame for a DependencyResolver call that carries index and size fields alongside
 * label. Resuming stores the result, sets the sign bit of label and calls resolve with zero and
 * null arguments plus itself.
 */
package app.core;

public final class SuspendingCallContinuation extends ContinuationBase {
    public int index;
    public int label;
    public final DependencyResolver resolver;
    public Object result;
    public int size;

    public SuspendingCallContinuation(DependencyResolver dependencyResolver, ContinuationBase continuationBase) {
        super(continuationBase);
        this.resolver = dependencyResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolve(0, null, 0, null, this);
    }
}
