package app.core;

import java.util.concurrent.Executor;

/** Runs the crash reporter's disk work on its executor. */
public final class Worker {
    public final Executor executor;

    public Worker(Executor executor) {
        this.executor = executor;
    }

    /**
     * Where and when the task runs depends on the executor given at construction.
     */
    public void submit(WorkerTask task) {
        executor.execute(task);
    }
}
