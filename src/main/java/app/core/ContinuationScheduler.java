/*
 * post queues a task and signals the suspend point, and close marks the scheduler closed, closes
 * the queue and signals too; the await loop drains the queue, parks, then checks again.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;

/**
 * Runs posted tasks in order, on whichever thread resumes it. {@link #awaitContinuation} never
 * returns a value: it waits for tasks until the scheduler is closed, and then fails.
 */
public final class ContinuationScheduler extends SuspendPoint {
    public final LockFreeQueue queue = new LockFreeQueue();
    public volatile boolean closed;

    public boolean post(Runnable task) {
        if (!queue.addLast(task)) {
            return false;
        }
        offer(HandledResult.INSTANCE);
        return true;
    }

    public void close() {
        closed = true;
        queue.close();
        offer(HandledResult.INSTANCE);
    }

    public Object awaitContinuation(ContinuationBase completion) {
        AwaitingContinuation frame;
        // A frame whose label has the sign bit set is being resumed: the bit is cleared, and a
        // failed result is rethrown.
        if (completion instanceof AwaitingContinuation && (((AwaitingContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (AwaitingContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
        } else {
            frame = new AwaitingContinuation(this, completion);
        }
        frame.label = 1;
        while (true) {
            Object task;
            while ((task = queue.removeFirstOrNull()) != null) {
                ((Runnable) task).run();
            }
            // Checked only after draining, so tasks queued before close still run.
            if (closed) {
                throw new CancellationException("Scheduler closed");
            }
            park(frame);
            // Suspends when the queue is empty and the scheduler is still open, or when unpark
            // fails; otherwise it loops to drain again.
            if ((queue.size() == 0 && !closed) || !unpark(frame)) {
                return SuspendMarker.COROUTINE_SUSPENDED;
            }
        }
    }
}
