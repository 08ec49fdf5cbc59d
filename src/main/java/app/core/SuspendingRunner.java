/*
 * Parks repeatedly, counting resumptions in the frame, and returns the result of the last one; a
 * count of zero or less returns null without suspending.
 */
package app.core;

import kotlin.ResultKt;

/**
 * Waits for a given number of offered values and returns the last one.
 */
public final class SuspendingRunner extends SuspendPoint {
    public Object runSuspend(Object count, ContinuationBase completion) {
        CoroutineContinuation frame;
        if (completion instanceof CoroutineContinuation && (((CoroutineContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (CoroutineContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CoroutineContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                frame.resumeState = (Integer) count;
                if (frame.resumeState <= 0) {
                    return null;
                }
                frame.label = 1;
                return park(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                // The label stays 1 across re-parks: with count 3, the first two resumptions bring
                // it down to 2 and then 1 and park again, and the third reaches 0 and returns its
                // result.
                if (--frame.resumeState > 0) {
                    return park(frame);
                }
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
