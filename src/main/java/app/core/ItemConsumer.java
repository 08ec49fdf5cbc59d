package app.core;

/** Takes an item. */
public interface ItemConsumer {
    /**
     * The item is untyped, so a wrong type fails only where it is cast.
     */
    void accept(Object item);
}
