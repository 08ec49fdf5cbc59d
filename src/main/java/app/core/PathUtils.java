package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Path helpers.
 */
public final class PathUtils {
    public static final Matrix SHARED_MATRIX = new Matrix();

    private PathUtils() {
    }

    /**
     * Keeps the part of the path from start to end (fractions of its length, moved on by offset,
     * wrapping round); start 0 and end 1 keep it whole.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        if (start == 0f && end == 1f) {
            return;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        Path trimmed = new Path();
        // A zero-length path, or start equal to end, leaves the path empty.
        if (length > 0f && start != end) {
            // Start plus offset, wrapped into [0, 1): start 0.8 with offset 0.5 begins at 0.3 of
            // the length.
            float from = length * (((start + offset) % 1f + 1f) % 1f);
            float to = from + length * Math.abs(end - start);
            measure.getSegment(from, Math.min(to, length), trimmed, true);
            // A run past the end wraps round to the start as a second segment.
            if (to > length) {
                measure.getSegment(0f, to - length, trimmed, true);
            }
        }
        path.set(trimmed);
    }
}
