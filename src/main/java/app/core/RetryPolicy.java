package app.core;

import java.io.IOException;

/**
 * Maps a name to its counterpart under a key; and hears how a load went, deciding whether a failed
 * load is retried.
 */
public interface RetryPolicy {
    default Object resolveIndex(Object key, Object name) {
        // The defaults return null and do nothing, so callers must accept a null answer.
        return null;
    }

    default LoadErrorAction onLoadError(LoadableTask loadable, IOException error, int errorCount) {
        return null;
    }

    default void onDataReady(LoadableTask loadable, long elapsed, long duration, boolean released) {
    }

    default void onStreamStarted(LoadableTask loadable, long elapsed, long duration) {
    }
}
