package app.core;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Helpers for pending tasks, and the analytics log of a selected setting. */
public final class TaskUtils {
    private TaskUtils() {
    }

    /**
     * Already completed with result when returned.
     */
    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.complete(result);
        return task;
    }

    /** Completes once every task has completed, or fails with the first failure. */
    public static PendingTask whenAll(List<PendingTask> tasks) {
        PendingTask all = new PendingTask();
        // An empty list completes at once with null; a failure reaches all wrapped in a
        // CompletionException.
        CompletableFuture.allOf(tasks.toArray(new CompletableFuture[0])).whenComplete((ignored, error) -> {
            if (error != null) {
                all.completeExceptionally(error);
            } else {
                all.complete(null);
            }
        });
        return all;
    }

    public static void logSelection(Object analytics, String name) {
        EventLogger.logEvent(analytics, name);
    }
}
