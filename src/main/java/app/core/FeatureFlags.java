package app.core;

import android.os.Build;

/** Platform features this device has. */
public final class FeatureFlags {
    /** Composed vibration effects (API 30). */
    public static final boolean supportsHapticComposition = Build.VERSION.SDK_INT >= 30;
    /** UserManager.isQuietModeEnabled exists from API 24. */
    public static final boolean supportsQuietMode = Build.VERSION.SDK_INT >= 24;
    /** Keeps the home list's scroll when the status panel opens; off, so the list goes back to its top first. */
    public static final boolean ENABLED = false;

    private FeatureFlags() {
    }
}
