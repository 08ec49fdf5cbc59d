package app.core;

import kotlin.ResultKt;

/**
 * A gate that suspending calls wait at until it is resumed: {@link #state} 1 means open, and
 * {@link #resume} lets the waiting call through.
 */
public final class Resumable extends SuspendPoint {
    /**
     * Volatile, so a change made on one thread is seen by callers waiting on another.
     */
    public volatile int state;

    public void resume() {
        // Closed gates ignore resume, so a waiter is let through only after state is set to 1.
        if (state == 1) {
            offer(HandledResult.INSTANCE);
        }
    }

    /** Waits at the gate unless it is open. */
    public Object proceed(ContinuationBase completion) {
        ResultChain frame;
        // A set top bit means this frame is being resumed. It is cleared before dispatch.
        if (completion instanceof ResultChain && (((ResultChain) completion).flags & Integer.MIN_VALUE) != 0) {
            frame = (ResultChain) completion;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new ResultChain(this, completion);
        }
        switch (frame.flags) {
            case 0:
                frame.flags = 1;
                // When the gate is already open, HandledResult returns at once without parking.
                return await(frame, HandledResult.INSTANCE);
            case 1:
                // A failed resumption rethrows; otherwise the resumed value passes through.
                ResultKt.throwOnFailure(frame.value);
                return frame.value;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Waits at the gate unless it is open; the state spilled before waiting stays in the frame. */
    public Object proceed(BaseContinuation completion) {
        ResumeContinuation frame;
        // Same top-bit resumption check as above, on a different frame type.
        if (completion instanceof ResumeContinuation && (((ResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                frame.label = 1;
                return await(frame, HandledResult.INSTANCE);
            case 1:
                // A failed resumption rethrows; otherwise the resumed value passes through.
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Returns the tag once the gate lets the call through; without waiting it returns at once. */
    public Object invoke(Object tag, boolean waitForGate, ContinuationBase completion) {
        ResumableInvokeContinuation frame;
        if (completion instanceof ResumableInvokeContinuation && (((ResumableInvokeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumableInvokeContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableInvokeContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                // A tag that is not a String throws ClassCastException here.
                frame.tag = (String) tag;
                // Without waiting, the tag returns before the frame is marked as suspended.
                if (!waitForGate) {
                    return frame.tag;
                }
                frame.label = 1;
                Object opened = await(frame, frame.tag);
                // An open gate returns the tag itself; only a real suspension returns the marker.
                return opened == SuspendMarker.COROUTINE_SUSPENDED ? opened : frame.tag;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                // On resumption the tag comes from the frame, because resumeWith passes null.
                return frame.tag;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private Object await(Continuation frame, Object whenOpen) {
        // Fast path: an open gate never parks.
        if (state == 1) {
            return whenOpen;
        }
        // The park result is not used; only the state check below decides the return.
        park(frame);
        // The gate may have opened before the frame was parked.
        return state == 1 && unpark(frame) ? whenOpen : SuspendMarker.COROUTINE_SUSPENDED;
    }
}
