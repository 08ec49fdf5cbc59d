/*
 * Continuation for a Resumable: resume records the result, sets the top bit of label and passes
 * itself to owner.proceed.
 */
package app.core;

public final class ResumeContinuation extends BaseContinuation {
    public Object result;
    public SpilledState savedState;
    public final Resumable owner;
    /**
     * The low bits hold the state number and resume sets the top bit, so label 2 becomes
     * 0x80000002.
     */
    public int label;

    public ResumeContinuation(Resumable resumable, BaseContinuation completion) {
        super(completion);
        this.owner = resumable;
    }

    @Override public final Object resume(Object result) {
        this.result = result;
        // Flag the state machine as resumed after a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(this);
    }
}
