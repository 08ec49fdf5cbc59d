package app.core;

/**
 * A task.
 */
public class BaseTask {
}
