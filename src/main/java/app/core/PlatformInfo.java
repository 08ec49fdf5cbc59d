package app.core;

import android.os.Build;

/** The platform this runs on. */
public final class PlatformInfo {
    /**
     * Same value as Platform.SDK_INT, read once at class load.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
