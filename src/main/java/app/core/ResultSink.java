package app.core;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Receives emitted values in order; a reader takes them from {@link #values}.
 */
public final class ResultSink {
    public final LinkedBlockingQueue<Object> values = new LinkedBlockingQueue<>();

    public void emit(Object value) {
        // The queue is unbounded, so add never blocks; a null value throws.
        values.add(value);
    }
}
