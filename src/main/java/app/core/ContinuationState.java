/*
 * Holds the saved state of a suspended ExecutionScope.runScope call. invokeSuspend stores the
 * resumed result, sets bit 31 of suspendFlags while keeping the other bits, and calls runScope
 * again with this object as its last argument.
 */
package app.core;

import android.content.Context;

public final class ContinuationState extends ContinuationBase {

	public Context context;

	public int pageIndex;

	public SurveyItem owner;

	public ActionProcessor function;

	public Object result;

	public int suspendFlags;

	public final ExecutionScope scope;

	public ContinuationState(ExecutionScope executionScope, ContinuationBase continuation) {
		super(continuation);
		this.scope = executionScope;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.suspendFlags |= Integer.MIN_VALUE;
		return this.scope.runScope(null, null, null, false, this);
	}
}
