package app.core;

import android.app.WallpaperManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wallpaper calls that need the which-flags (home and/or lock screen).
 */
public final class WallpaperUtils {
    private WallpaperUtils() {
    }

    /** Sets the whole image as the wallpaper for the flagged screens; returns its id. */
    public static int setStreamWithFlags(WallpaperManager manager, InputStream stream, int flags) throws IOException {
        // No crop hint, so the whole image is used; backup is allowed. Android returns 0 when the
        // wallpaper was not set.
        return manager.setStream(stream, null, true, flags);
    }
}
