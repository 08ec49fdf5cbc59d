/*
 * Forwards each submitted item batch at once to a fixed receiver, on the caller's thread, with no
 * queueing.
 */
package app.core;

import java.util.function.Consumer;

/** Hands item batches to their receiver. */
public final class ItemDispatcher {
    public final Consumer<ItemBatch> receiver;

    public ItemDispatcher(Consumer<ItemBatch> receiver) {
        this.receiver = receiver;
    }

    public void submit(ItemBatch batch) {
        receiver.accept(batch);
    }
}
