package app.core;

import android.os.Build;

/** Platform features this device has. */
public final class FeatureFlags {
    /** Composed vibration effects (API 30). */
    public static final boolean supportsHapticComposition = Build.VERSION.SDK_INT >= 30;

    private FeatureFlags() {
    }
}
