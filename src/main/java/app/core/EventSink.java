package app.core;

import android.os.Bundle;

/**
 * Receives the app's events: analytics events and the wallpaper screen's steps; and takes the
 * result of a fetch, giving the pending task that follows it.
 */
public interface EventSink {
    default void logEvent(String name, Bundle payload) {
    }

    default void hideFab() {
    }

    default void onCustomWallpaperSet(WallpaperEvent event) {
    }

    default PendingTask onFetchResult(Object result) {
        // By default the result is ignored and a task for a null result is handed back. The other
        // defaults do nothing.
        return RuntimeState.forResult(null);
    }
}
