package app.core;

/** Maps an index to its counterpart under a key; null when there is none. */
public interface IndexMapper {
    /**
     * Callers must handle null, which means the index has no counterpart.
     */
    Object map(Object key, int index);
}
