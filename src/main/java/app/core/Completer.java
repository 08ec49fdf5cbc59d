package app.core;

import java.util.concurrent.CompletableFuture;

/** Completes its task with a value, or fails it. */
public final class Completer {
    public final Task task = new Task();

    public void complete(Object value) {
        // Only the first completion counts; a later complete or fail changes nothing.
        task.complete(value);
    }

    /** The task a completer finishes. */
    public static final class Task extends CompletableFuture<Object> {
        public void fail(Exception e) {
            completeExceptionally(e);
        }
    }
}
