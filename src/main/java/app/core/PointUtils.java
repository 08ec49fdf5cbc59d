package app.core;

import android.graphics.PointF;

public final class PointUtils {
    private PointUtils() {
    }

    /** The sum of two points, such as a vertex and its tangent. */
    public static PointF combine(PointF first, PointF second) {
        // Returns a new point; neither argument changes.
        return new PointF(first.x + second.x, first.y + second.y);
    }
}
