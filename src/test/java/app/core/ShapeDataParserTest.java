/*
 * Parses shape JSON at a scale of 2 and checks the curves built from the vertex, in-tangent and
 * out-tangent lists. A closed shape yields one curve per vertex, including the one back to the
 * start, and an open shape yields one fewer. A missing tangent list makes parsing fail with
 * IllegalArgumentException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class ShapeDataParserTest {
    private static ShapeData parse(String json) {
        return (ShapeData) ShapeDataParser.INSTANCE.parse(new JsonReader(new StringReader(json)), 2f);
    }

    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, 0f);
        assertEquals(y, point.y, 0f);
    }

    @Test
    public void readsAClosedShapeIntoCurves() {
        ShapeData shape = parse("[{\"x\":{\"a\":1},\"c\":true,\"v\":[[0,0],[10,0],[10,10]],"
                + "\"i\":[[0,0],[-1,0],[0,-1]],\"o\":[[1,0],[0,1],[0,0,5]]}]");
        assertTrue(shape.closed);
        assertPoint(0, 0, shape.initialPoint);
        assertEquals(3, shape.curves.size());
        CurveVertex first = shape.curves.get(0);
        // Control points are a vertex plus its tangent, then scaled. (0,0) plus out (1,0) times 2
        // gives (2,0), and (10,0) plus in (-1,0) times 2 gives (18,0).
        assertPoint(2, 0, first.controlPoint1);
        assertPoint(18, 0, first.controlPoint2);
        assertPoint(20, 0, first.vertex);
        CurveVertex closing = shape.curves.get(2);
        // The closing curve leaves the last vertex (10,10) with a zero out-tangent, giving
        // (20,20), and ends back at the first vertex.
        assertPoint(20, 20, closing.controlPoint1);
        assertPoint(0, 0, closing.vertex);
    }

    @Test
    public void openShapeEmptyShapeAndMissingLists() {
        ShapeData open = parse("{\"v\":[[0,0],[1,1]],\"i\":[[0,0],[0,0]],\"o\":[[0,0],[0,0]]}");
        assertFalse(open.closed);
        assertEquals(1, open.curves.size());
        assertTrue(parse("{\"c\":true,\"v\":[],\"i\":[],\"o\":[]}").curves.isEmpty());
        try {
            parse("{\"v\":[[0,0]],\"i\":[[0,0]]}");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
