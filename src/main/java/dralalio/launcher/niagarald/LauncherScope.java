package dralalio.launcher.niagarald;

import app.core.BaseContinuation;
import app.core.LauncherContinuation;
import app.core.SuspendPoint;
import kotlin.ResultKt;

/**
 * The launcher's scope for a suspending call: the call waits until its value is offered to the
 * scope, and gets that value.
 */
public final class LauncherScope extends SuspendPoint {

    public Object runContinuation(BaseContinuation completion) {
        LauncherContinuation frame;
        // A set top bit marks a frame being resumed; clearing it restores the real label.
        if (completion instanceof LauncherContinuation && (((LauncherContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (LauncherContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LauncherContinuation(this, completion);
        }
        // Label 0 hands the frame to park; label 1 rethrows a failed result, otherwise returns it.
        switch (frame.label) {
            case 0:
                frame.label = 1;
                return park(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
