package app.core;

/**
 * Provides a value.
 */
public interface ValueProvider {
    /**
     * Returns the current value.
     */
    Object get();
}
