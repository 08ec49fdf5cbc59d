package app.core;

import android.content.Context;

import kotlin.ResultKt;

/**
 * Runs survey pages in turn: a page waits until its answer is offered, the answer becomes the
 * page's value, and the call returns the page's index.
 */
public final class ExecutionScope extends SuspendPoint {
    public int pages;

    /** The last argument is not read. */
    public Object runScope(Object context, Object page, Object action, boolean unused, ContinuationBase completion) {
        ContinuationState frame;
        // A resumed frame has its top bit set. The bit is cleared and the saved state continues;
        // any other completion gets a new frame.
        if (completion instanceof ContinuationState && (((ContinuationState) completion).suspendFlags & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState) completion;
            frame.suspendFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState(this, completion);
        }
        switch (frame.suspendFlags) {
            case 0:
                frame.context = (Context) context;
                frame.owner = (SurveyItem) page;
                frame.function = (ActionProcessor) action;
                // Each run takes the next index: 0, then 1, and so on.
                frame.pageIndex = pages++;
                // State 1: on resume, case 1 runs with the answer in frame.result.
                frame.suspendFlags = 1;
                return park(frame);
            case 1:
                // A failed answer is rethrown here, not stored as the page's value.
                ResultKt.throwOnFailure(frame.result);
                frame.owner.value = frame.result;
                return frame.pageIndex;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
