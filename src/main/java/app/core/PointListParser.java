package app.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PointListParser {
    private PointListParser() {
    }

    /** Reads an array of [x, y] arrays into points scaled by scale; more numbers in a point are skipped. */
    public static List<PointF> parse(JsonReader reader, float scale) {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Stops at the first element that is not an array; endArray then expects the close.
        while (reader.peek() == JsonReader.BEGIN_ARRAY) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            // Both axes share one scale: [2, 3] with scale 2 gives (4, 6).
            points.add(new PointF(x * scale, y * scale));
        }
        reader.endArray();
        return points;
    }
}
