/*
 * Suspends a caller until a response arrives: run stores the request in a volatile field and parks
 * the frame. When the frame is resumed, run rethrows any failure, or clears the request and
 * returns the result.
 */
package app.core;

import kotlin.ResultKt;

/**
 * Runs a request: the caller waits until the response is offered and gets it as its result.
 */
public final class RequestRunner extends SuspendPoint {
    public volatile Object request;

    public Object run(int code, Object request, int flags, BaseContinuation completion) {
        RequestRunnerContinuation frame;
        // A frame whose label has the sign bit set is a resumption of this call, and clearing the
        // bit recovers the saved label; any other completion gets wrapped in a new frame.
        if (completion instanceof RequestRunnerContinuation && (((RequestRunnerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (RequestRunnerContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RequestRunnerContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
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
