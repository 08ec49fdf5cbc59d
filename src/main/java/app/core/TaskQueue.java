package app.core;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Hands each posted event to the listeners added to the queue. */
public final class TaskQueue {
    /**
     * Copy-on-write: listeners may change while post iterates.
     */
    public final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public void post(Object event) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(event);
        }
    }

    /** Where queued runnables run; one at a time, in order. */
    public Executor executor = Runnable::run;
    private final ArrayDeque<Runnable> waiting = new ArrayDeque<>();
    /**
     * Guarded by waiting; stays true until release finds the queue empty, so each run needs a
     * release.
     */
    private boolean busy;

    public void execute(Runnable runnable) {
        synchronized (waiting) {
            if (busy) {
                waiting.add(runnable);
                return;
            }
            busy = true;
        }
        // Started outside the lock so other callers are not blocked while it runs.
        executor.execute(new TaskRunnable(this, 0, runnable));
    }

    /** Lets the next queued runnable run. */
    public void release() {
        Runnable next;
        synchronized (waiting) {
            next = waiting.poll();
            if (next == null) {
                busy = false;
                return;
            }
        }
        executor.execute(new TaskRunnable(this, 0, next));
    }
}
