package app.core;

import android.os.Build;

/**
 * The platform the app runs on.
 */
public final class Platform {
    /**
     * Read once when the class loads and fixed for the process.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
