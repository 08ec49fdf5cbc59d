package app.core;

/** Whether the time service has synced, under its lock; and tasks that are already done. */
public final class RuntimeState {
    public static final Object LOCK = new Object();
    /**
     * Guard reads and writes with LOCK; the field itself has no synchronization.
     */
    public static boolean initialized;

    private RuntimeState() {
    }

    /**
     * Returns a task that is already complete, for callers that need a task but already have the
     * result.
     */
    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.complete(result);
        return task;
    }
}
