package app.core;

/**
 * A context of a task, folded element by element.
 */
public interface TaskContext {
	/**
	 * Threads initial through operation over each element and returns the final value.
	 */
	Object fold(Object initial, ContextFunctions operation);
}
