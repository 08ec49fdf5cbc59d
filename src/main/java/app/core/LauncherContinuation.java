/*
 * Holds the launcher and the resume result for a suspended call on it: invokeSuspend stores the
 * result, sets the top bit of label and re-enters the launcher's runContinuation with this object.
 */
package app.core;

import dralalio.launcher.niagarald.LauncherScope;

// Coroutine continuation for a suspending call on LauncherScope.
public final class LauncherContinuation extends BaseContinuation {
	public Source source;
	public Object result;
	public int label;
	public final LauncherScope launcher;

	public LauncherContinuation(LauncherScope launcher, BaseContinuation completion) {
		super(completion);
		this.launcher = launcher;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return launcher.runContinuation(this);
	}
}
