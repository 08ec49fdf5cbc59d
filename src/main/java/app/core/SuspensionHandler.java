/*
 * handleSuspend runs the same two-step cycle with a SuspendedCallContinuation frame. A frame with
 * its top label bit set is reused and the bit is cleared; otherwise a new frame wraps the caller's
 * continuation.
 */
package app.core;

import kotlin.ResultKt;

/**
 * Suspends its caller until a value is offered, and hands that value on.
 */
public final class SuspensionHandler extends SuspendPoint {
    public Object handleSuspend(ContinuationBase completion) {
        SuspendedCallContinuation frame;
        if (completion instanceof SuspendedCallContinuation && (((SuspendedCallContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendedCallContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendedCallContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                frame.label = 1;
                return park(frame);
            case 1:
                // A failure stored in result is thrown here, so only a success value is returned.
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
