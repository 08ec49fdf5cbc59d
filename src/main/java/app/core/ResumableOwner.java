/*
 * Suspends the caller on its first pass. When the parked frame is resumed, it returns the value
 * the frame carries or throws the failure it holds.
 */
package app.core;

import kotlin.ResultKt;

/**
 * Hands its caller the next value offered to it.
 */
public final class ResumableOwner extends SuspendPoint {
    public Object doResume(ContinuationBase completion) {
        ResumableAction frame;
        // The sign bit on state marks a frame being resumed; subtracting it restores the stored
        // state, so a resumed call lands in case 1.
        if (completion instanceof ResumableAction && (((ResumableAction) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (ResumableAction) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableAction(this, completion);
        }
        switch (frame.state) {
            case 0:
                frame.state = 1;
                return park(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
