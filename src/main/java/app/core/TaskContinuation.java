package app.core;

/** Builds the task that follows a fetch result. */
public interface TaskContinuation {
    PendingTask buildAllTask(Object result);
}
