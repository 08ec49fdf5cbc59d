package app.core;

import kotlin.ResultKt;

/**
 * Handles one request at a time: the request waits in {@link #request} until its reply is offered, and the reply is the call's result.
 */
public final class SuspendingHandler extends SuspendPoint {
    public volatile Object request;

    public Object handle(Object request, BaseContinuation completion) {
        DelegatingContinuation frame;
        // A set high bit in label marks a frame being resumed; clearing it reuses that frame
        // instead of starting a new call.
        if (completion instanceof DelegatingContinuation && (((DelegatingContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (DelegatingContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DelegatingContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                // Published before parking, so the pending request is visible as soon as the frame
                // waits.
                this.request = request;
                frame.label = 1;
                return park(frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                this.request = null;
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
