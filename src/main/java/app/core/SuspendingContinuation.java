/*
 * Resumes a suspending task: each resume stores the result, sets the top bit of stateLabel and
 * reruns the body with this continuation. The suspend marker is returned unchanged; any other
 * outcome is wrapped.
 */
package app.core;

public final class SuspendingContinuation extends ContinuationBase {
    public final SuspendingTask body;
    public int stateLabel;
    public Object result;
    public CapturedState captured;

    public SuspendingContinuation(SuspendingTask body, ContinuationBase completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        Object outcome = this.body.execute(this);
        if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Outcome(outcome);
    }

}
