/*
 * Loads and stores a Value under a string key.
 */
package app.core;

public interface KeyedResultCache {
    Value load(String str);

    void store(String str, Value value);
}
