package app.core;

/** Takes a delivery with the result of handling it. */
public interface ResultTarget {
    /**
     * Receives the delivery together with the result of handling it.
     */
    void deliver(Delivery delivery, HandledResult result);
}
