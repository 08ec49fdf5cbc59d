package app.core;

/**
 * A live stream's source: maps the stream's clock to this device's through the time offset.
 */
public class StreamMediaSource {
    /**
     * The value meaning unset; both times below start with it.
     */
    public static final long TIME_UNSET = -9223372036854775807L;
    public long elapsedRealtimeOffsetMs = TIME_UNSET;
    public long nowUnixTimeMs = TIME_UNSET;
    public int manifestsProcessed;

    /** Takes the current time from the synced offset when there is one, else from this device's clock. */
    public void processManifest(boolean scheduleRefresh) {
        // With an offset, elapsed realtime plus offset gives the synced time, unmoved by device
        // clock changes.
        nowUnixTimeMs = elapsedRealtimeOffsetMs == TIME_UNSET ? System.currentTimeMillis()
                : android.os.SystemClock.elapsedRealtime() + elapsedRealtimeOffsetMs;
        manifestsProcessed++;
    }
}
