package app.core;

/** Maps a name to its counterpart under a key. */
public interface RetryPolicy {
    Object resolveIndex(Object key, Object name);
}
