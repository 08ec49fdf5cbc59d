/*
 * A two-step suspending call: the first pass keeps the input in its frame and parks; when an offer
 * resumes it, the input becomes the state and the old state is returned.
 */
package app.core;

import kotlin.ResultKt;

/**
 * Moves to a new state when the next event is offered; the call returns the state it left.
 */
public final class StateMachine extends SuspendPoint {
    public Object state;

    public Object invokeState(Object input, ContinuationBase completion) {
        DeferredCallContinuation frame;
        // A set top bit marks a frame that is being resumed, and clearing it restores its label;
        // any other completion gets a new frame that starts at label 0.
        if (completion instanceof DeferredCallContinuation && (((DeferredCallContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (DeferredCallContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DeferredCallContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                frame.input = input;
                frame.label = 1;
                return park(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                Object previous = this.state;
                this.state = frame.input;
                return previous;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
