package app.core;

import android.os.Bundle;

/** Receives the app's events: analytics events and the wallpaper screen's steps. */
public interface EventSink {
    void logEvent(String name, Bundle payload);

    void hideFab();

    void onCustomWallpaperSet(WallpaperEvent event);
}
