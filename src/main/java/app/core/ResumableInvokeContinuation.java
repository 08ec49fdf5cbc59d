/*
 * Continuation that saves the resumed value and sets the top bit of label. It then calls the
 * owner's invoke with null, false and itself.
 */
package app.core;

public final class ResumableInvokeContinuation extends ContinuationBase {
	public String tag;
	public Object result;
	public int label;
	public final Resumable owner;

	public ResumableInvokeContinuation(Resumable owner, ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object resumeWith(Object value) {
		result = value;
		label |= Integer.MIN_VALUE;
		return owner.invoke(null, false, this);
	}
}
