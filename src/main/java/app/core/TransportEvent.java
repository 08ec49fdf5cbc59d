package app.core;

/**
 * An event to send: its payload, its priority and the product data that goes with it.
 */
public final class TransportEvent {
    public final Object payload;
    public final EventPriority priority;
    public final Object productData;

    /**
     * Stored as given; payload, priority and product data are not checked for null.
     */
    public TransportEvent(Object payload, EventPriority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
