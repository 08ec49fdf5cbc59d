package app.core;

/** Rounds to whole pixels. */
public final class RoundingUtils {
    private RoundingUtils() {
    }

    /**
     * Math.round rounds halves up: 2.5 gives 3, and -2.5 gives -2.
     */
    public static int round(float value) {
        return Math.round(value);
    }
}
