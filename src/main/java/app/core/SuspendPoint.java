package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Where a suspending call waits: it parks its frame here, and the next {@link #offer} resumes that
 * frame with the offered value.
 */
public class SuspendPoint {
    /**
     * At most one frame waits; parking again replaces the earlier one, which offer then no longer
     * reaches.
     */
    private final AtomicReference<Continuation> parked = new AtomicReference<>();

    public final Object park(Continuation frame) {
        parked.set(frame);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    /** Takes a parked frame back; false when an offer has already resumed it. */
    public final boolean unpark(Continuation frame) {
        return parked.compareAndSet(frame, null);
    }

    /** Resumes the parked frame with the value; false when no frame is waiting. */
    public final boolean offer(Object value) {
        // getAndSet lets exactly one offer or unpark claim the frame.
        Continuation frame = parked.getAndSet(null);
        if (frame == null) {
            return false;
        }
        frame.resumeWithResult(value);
        return true;
    }
}
