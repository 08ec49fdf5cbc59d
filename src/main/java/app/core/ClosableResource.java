package app.core;

/**
 * Something that holds a resource until closed.
 */
public interface ClosableResource {
    /**
     * Declares no checked exception, so callers need no try block.
     */
    void close();
}
