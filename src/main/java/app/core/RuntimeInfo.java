package app.core;

import android.os.Build;

/** The platform version the app runs on. */
public final class RuntimeInfo {
    /**
     * Read once, when the class loads; the value does not change while the process runs.
     */
    public static final int version = Build.VERSION.SDK_INT;

    private RuntimeInfo() {
    }
}
