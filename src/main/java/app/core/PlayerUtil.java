package app.core;

import android.os.Build;

/** The media player's helpers. */
public final class PlayerUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    /** The unset time marker. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private PlayerUtil() {
    }

    /** Microseconds to milliseconds; the unset marker stays as it is. */
    public static long usToMs(long timeUs) {
        // Division truncates toward zero: 1999 µs gives 1 ms, and -1999 gives -1.
        return timeUs == TIME_UNSET ? timeUs : timeUs / 1000;
    }
}
