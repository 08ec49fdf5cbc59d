/*
 * Continuation for RequestRunner.run that stores the resumed value and re-enters run with itself
 * as the last argument.
 */
package app.core;

public final class RequestRunnerContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final RequestRunner owner;

    public RequestRunnerContinuation(RequestRunner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.run(0, null, 0, this);
        // The suspension marker passes through unchanged; any other outcome is wrapped in a
        // ResultBox.
        return outcome == SuspendMarker.COROUTINE_SUSPENDED ? outcome : new ResultBox(outcome);
    }
}
