/*
 * A stateless execution context, shared through the single INSTANCE field.
 */
package app.core;

public final class EmptyExecutionContext implements ExecutionContext {
	public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();
}
