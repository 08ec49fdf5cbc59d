/*
 * Suspends once by parking its frame, then returns whatever result the frame is resumed with, or
 * rethrows its failure.
 */
package app.core;

import kotlin.ResultKt;

/**
 * Hands its caller the next value offered to it.
 */
public final class SuspendOwner extends SuspendPoint {
    public Object invoke(ContinuationBase completion) {
        ContinuationWrapper frame;
        // The top bit of label tells a resumed frame from a fresh call; it is cleared before the
        // switch reads the label.
        if (completion instanceof ContinuationWrapper && (((ContinuationWrapper) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationWrapper) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationWrapper(this, completion);
        }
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
