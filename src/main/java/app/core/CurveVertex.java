package app.core;

import android.graphics.PointF;

/**
 * A cubic curve from the previous point to vertex, with its two control points.
 */
public final class CurveVertex {
    /**
     * The points are held by reference, so moving one of them reshapes the curve.
     */
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public CurveVertex(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }
}
