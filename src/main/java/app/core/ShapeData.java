package app.core;

import android.graphics.PointF;

import java.util.List;

/**
 * An animated shape: its start point, whether it closes, and the curves joining its points.
 */
public final class ShapeData {
    public final PointF initialPoint;
    public final boolean closed;
    public final List<CurveVertex> curves;

    public ShapeData(PointF initialPoint, boolean closed, List<CurveVertex> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // The list is kept as given and not copied, so later changes to it show here.
        this.curves = curves;
    }
}
