package app.core;

import android.os.Build;

/** Platform features this device has. */
public final class FeatureFlags {
    /** Composed vibration effects (API 30). */
    public static final boolean supportsHapticComposition = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    /** UserManager.isQuietModeEnabled exists from API 24. */
    public static final boolean supportsQuietMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    /** Keeps the home list's scroll when the status panel opens; off, so the list goes back to its top first. */
    public static final boolean KEEP_SCROLL_ON_PANEL_OPEN = false;
    /** View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (API 23). */
    public static final boolean supportsLightStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    /** WallpaperManager.isSetWallpaperAllowed (API 24). */
    public static final boolean supportsWallpaperPolicy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    /** WallpaperManager.setStream with which-flags (API 24). */
    public static final boolean USE_FLAGS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    /** Permissions asked for at run time, with a rationale to show (API 23). */
    public static final boolean runtimePermissionsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /**
     * Holds only static flags and is never made. The SDK checks run once, when the class loads.
     * KEEP_SCROLL_ON_PANEL_OPEN is a compile-time constant, so readers get it inlined and must be
     * rebuilt when it changes.
     */
    private FeatureFlags() {
    }
}
