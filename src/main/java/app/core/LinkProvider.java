/*
 * Suspends once and returns the value it is resumed with. State 0 parks the frame; state 1
 * rethrows a failure or hands back the result.
 */
package app.core;

import kotlin.ResultKt;

/**
 * Resolves a link: the caller waits until the link is offered, and gets it.
 */
public final class LinkProvider extends SuspendPoint {
    public Object resolve(BaseContinuation completion) {
        ReentrantCall frame;
        // A set top bit marks a frame being resumed; clearing the bit recovers the saved state.
        if (completion instanceof ReentrantCall && (((ReentrantCall) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (ReentrantCall) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ReentrantCall(this, completion);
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
