package app.core;

import java.util.concurrent.atomic.AtomicLong;

/** What is known of one load; the counter numbers the loads. */
public final class LoadInfo {
    /**
     * Declared as Object, so callers must cast to AtomicLong before counting.
     */
    public static final Object counter = new AtomicLong();
}
