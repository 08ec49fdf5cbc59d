package app.core;

public final class EmptyTaskContext implements TaskContext {
	/**
	 * One shared instance is enough: the class holds no state.
	 */
	public static final EmptyTaskContext INSTANCE = new EmptyTaskContext();

	// Holds no element, so the fold gives back its start value.
	@Override
	public Object fold(Object initial, ContextFunctions operation) {
		return initial;
	}
}
