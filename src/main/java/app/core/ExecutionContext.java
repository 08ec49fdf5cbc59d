/*
 * Marker interface with no methods; EmptyExecutionContext is one implementation.
 */
package app.core;

public interface ExecutionContext {
}
