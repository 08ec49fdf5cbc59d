package app.core;

/**
 * Frame of a suspending lambda: {@link #create} makes a fresh frame bound to a completion and
 * {@link #invokeSuspend} runs the lambda's body.
 */
public abstract class ContinuationImpl extends ContinuationBase {
    /**
     * Stored for the lambda frame; fixed at construction.
     */
    public final int arity;

    public ContinuationImpl(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation create(Continuation completion, Object value) {
        // A subclass that supports create must override it; this base always throws.
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }
}
