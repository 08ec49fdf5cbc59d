/*
 * Parses one JSON shape object into ShapeData: c is the closed flag, v the vertices, i the
 * in-tangents and o the out-tangents. The first vertex becomes the start point, and each later
 * vertex becomes a CurveVertex. Each CurveVertex is built from the previous vertex with its o
 * point, the current vertex with its i point, and the vertex itself.
 */
package app.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * The order of these keys fixes the indices that selectName returns: c=0, v=1, i=2, o=3.
     */
    public static final ScreenStateProvider NAMES = ScreenStateProvider.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader jsonReader, float f) {
        // token 1 opens an array, token 2 closes it
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
        }
        boolean closed = false;
        jsonReader.beginObject();
        List list = null;
        List list2 = null;
        List list3 = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(NAMES);
            if (selectName == 0) {
                closed = jsonReader.nextBoolean();
            } else if (selectName == 1) {
                list = PointListParser.parse(jsonReader, f);
            } else if (selectName == 2) {
                list2 = PointListParser.parse(jsonReader, f);
            } else if (selectName != 3) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                list3 = PointListParser.parse(jsonReader, f);
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == 2) {
            jsonReader.endArray();
        }
        // All three lists are required; a missing c only leaves closed at false.
        if (list == null || list2 == null || list3 == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (list.isEmpty()) {
            // An empty vertex list yields an open shape at the origin with no curves, even when c
            // is true.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int size = list.size();
            PointF pointF = (PointF) list.get(0);
            ArrayList arrayList = new ArrayList(size);
            for (int i = 1; i < size; i++) {
                PointF pointF2 = (PointF) list.get(i);
                // For vertices v0 and v1, this adds a curve with control points taken from (v0,
                // o0) and (v1, i1), ending at v1. The i and o lists must be at least as long as v,
                // or the get calls throw.
                arrayList.add(new CurveVertex(PointUtils.combine((PointF) list.get(i - 1), (PointF) list3.get(i - 1)), PointUtils.combine(pointF2, (PointF) list2.get(i)), pointF2));
            }
            // A closed shape gets one more curve, from the last vertex back to the first, using
            // the last o point and the first i point.
            if (closed) {
                PointF pointF3 = (PointF) list.get(0);
                PointF pointF4 = (PointF) list.get(size - 1);
                PointF pointF5 = (PointF) list3.get(size - 1);
                PointF pointF6 = (PointF) list2.get(0);
                PointF combine = PointUtils.combine(pointF4, pointF5);
                PointF combine2 = PointUtils.combine(pointF3, pointF6);
                arrayList.add(new CurveVertex(combine, combine2, pointF3));
            }
            // With a single vertex the loop adds nothing, so an open shape has no curves; a closed
            // one gets only the closing curve.
            return new ShapeData(pointF, closed, arrayList);
        }
    }
}
