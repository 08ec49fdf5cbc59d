/*
 * Continuation that stores each resumed value and re-enters the owner's invoke with itself.
 */
package app.core;

public final class ContinuationWrapper extends ContinuationBase {
	public final SuspendOwner owner;
	public ContinuationWrapper(SuspendOwner owner, ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}

	public int label;
	public Object result;
	@Override
	public final Object resumeWith(Object value) {
		result = value;
		// Sets the top bit of label and keeps the lower bits intact.
		label |= Integer.MIN_VALUE;
		return owner.invoke(this);
	}
}
