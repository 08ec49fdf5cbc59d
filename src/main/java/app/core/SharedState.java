package app.core;

/**
 * State shared across the app: the use of preferences, and the synced time offset.
 */
public final class SharedState {
    public static final Object timeLock = new Object();
    public static boolean timeSynced;
    public static long realtimeOffsetMs;

    private SharedState() {
    }

    /** Records that a preference was used. */
    public static void recordPreference(Object tracker, String key) {
        // Passes the tracker and key to EventLogger unchanged.
        EventLogger.logEvent(tracker, key);
    }
}
