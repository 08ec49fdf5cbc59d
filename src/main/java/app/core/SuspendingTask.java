/*
 * Two entry points, run and execute, drive the same two-step suspend-and-resume cycle, each with
 * its own frame type. A call reuses the passed continuation as its frame when that frame's top
 * state bit is set; otherwise it wraps the continuation in a new frame. Step 0 moves the frame to
 * step 1 and hands it to park. Step 1 rethrows a stored failure or returns the stored result.
 */
package app.core;

import kotlin.ResultKt;

/**
 * A task whose calls wait until their value is offered, and return it.
 */
public final class SuspendingTask extends SuspendPoint {

    public Object run(Object input, BaseContinuation completion) {
        ResumableCall frame;
        // A set top bit marks a resumed frame, and clearing it gives the step: for example,
        // MIN_VALUE + 1 becomes 1.
        if (completion instanceof ResumableCall && (((ResumableCall) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (ResumableCall) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCall(this, completion);
        }
        switch (frame.state) {
            case 0:
                frame.holder = this;
                frame.state = 1;
                return park(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public Object execute(ContinuationBase completion) {
        SuspendingContinuation frame;
        if (completion instanceof SuspendingContinuation && (((SuspendingContinuation) completion).stateLabel & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) completion;
            frame.stateLabel -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(this, completion);
        }
        switch (frame.stateLabel) {
            case 0:
                frame.stateLabel = 1;
                return park(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
