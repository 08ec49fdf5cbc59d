package app.core;

/**
 * The caller's end of a chain of suspend frames; it receives the chain's final outcome.
 */
public interface CoroutineCallback extends Continuation {
}
