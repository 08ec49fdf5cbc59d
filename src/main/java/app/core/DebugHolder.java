package app.core;

import android.util.Log;

/**
 * Names classes for log lines; LOCK is the shared object those lookups go through.
 */
public final class DebugHolder {
    public static final Object LOCK = new Object();
    public final Class<?> type;

    private DebugHolder(Class<?> type) {
        this.type = type;
    }

    public static DebugHolder forClass(Class<?> type) {
        // Each call makes a new holder. Holders for one class are not shared.
        return new DebugHolder(type);
    }

    /** Logs that the class was set up and gives its short name. */
    public String logInit() {
        String name = type.getSimpleName();
        // Logs at debug level, with the class's own name as the tag.
        Log.d(name, name + " initialised");
        return name;
    }
}
