package app.core;

/**
 * Fold operations over a TaskContext, picked by kind.
 */
public final class ContextFunctions {
	/**
	 * Picks which fold operation this instance performs; fixed once set.
	 */
	public final int kind;

	public ContextFunctions(int kind) {
		this.kind = kind;
	}
}
