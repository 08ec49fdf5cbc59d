/*
 * Tasks wait in a bounded queue, and scheduleNext hands one at a time to the wrapped executor.
 * Each task's finally clears active and schedules the next, so a throwing task doesn't stall the
 * rest.
 */
package app.core;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

/** Runs its runnables one at a time, in order, on another executor; holds at most capacity waiting. */
public final class QueueExecutor implements Executor {
    public final BlockingQueue<Runnable> queue;
    public final Executor executor;
    private Runnable active;

    public QueueExecutor(Executor executor, int capacity) {
        this.executor = executor;
        this.queue = new ArrayBlockingQueue<>(capacity);
    }

    @Override
    public void execute(Runnable runnable) {
        new TaskRunnable(this, 19, runnable).run();
    }

    public synchronized void scheduleNext() {
        // Starts nothing while a task is active; on an empty queue poll gives null and active
        // stays null.
        if (active == null && (active = queue.poll()) != null) {
            Runnable next = active;
            executor.execute(() -> {
                try {
                    next.run();
                } finally {
                    synchronized (this) {
                        active = null;
                    }
                    scheduleNext();
                }
            });
        }
    }
}
