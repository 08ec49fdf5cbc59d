package app.core;

import java.io.IOException;

/** Hears how a load ended: failed, cancelled or completed. */
public interface LoaderCallback {
    /**
     * The result decides the next step: LoaderHolder.DONT_RETRY ends the load.
     */
    LoadResult onLoadError(LoadRequest loadable, IOException error, int errorCount);

    void onLoadCanceled(LoadRequest loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(LoadRequest loadable, long elapsedRealtimeMs, long loadDurationMs);
}
