/*
 * Finds the last value a stepped range actually hits.
 */
package app.core;

/** The last element a stepped range from start toward end reaches. */
public final class ProgressionUtil {
    private ProgressionUtil() {
    }

    public static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // Steps back from end by the remainder gap: start 0, end 10, step 3 gives 10 - 1 = 9;
            // a start at or past end returns end.
            return start >= end ? end : end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
        }
        if (step < 0) {
            return start <= end ? end : end + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }
}
