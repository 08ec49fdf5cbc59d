package app.core;

/**
 * Takes values one by one.
 */
public interface ValueConsumer {
    /**
     * Called once for each value, in order.
     */
    void accept(Object value);
}
