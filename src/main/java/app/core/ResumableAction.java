/*
 * Continuation for a ResumableOwner. invokeSuspend records the result, sets bit 31 of state while
 * keeping the other bits, and re-enters the owner's doResume with this object.
 */
package app.core;

public final class ResumableAction extends ContinuationBase {

	public final ResumableOwner owner;
	public int state;
	public Object result;

	public ResumableAction(ResumableOwner item, ContinuationBase continuation) {
		super(continuation);
		this.owner = item;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return this.owner.doResume(this);
	}
}
