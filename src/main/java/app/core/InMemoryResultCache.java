/*
 * Keeps results in a HashMap. load and store are synchronized, so threads share one consistent
 * map.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** A KeyedResultCache held in memory. */
public final class InMemoryResultCache implements KeyedResultCache {
    private final Map<String, Value> entries = new HashMap<>();

    @Override
    public synchronized Value load(String key) {
        // Returns null when the key was never stored.
        return entries.get(key);
    }

    @Override
    public synchronized void store(String key, Value value) {
        entries.put(key, value);
    }
}
