package app.core;

import java.util.concurrent.LinkedBlockingQueue;

/** A queue of requests with a fixed capacity; send waits while it is full, receive while it is empty. */
public final class Channel {
    private final LinkedBlockingQueue<Request> queue;

    public Channel(int capacity) {
        this.queue = new LinkedBlockingQueue<>(capacity);
    }

    public void send(Request request) {
        try {
            queue.put(request);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before rethrowing, so callers further up still see the
            // interrupt.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unlike send, an interrupt reaches the caller here as the checked exception.
     */
    public Request receive() throws InterruptedException {
        return queue.take();
    }
}
