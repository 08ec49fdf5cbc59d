/*
 * Checks that ListPair takes its two values from the list when it is built. A later change to the
 * list does not reach them, and getFirst hands back the same object on each call.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ListPairTest {
    @Test
    public void keepsThePairComputedFromItsList() {
        ArrayList<String> list = new ArrayList<>(List.of("x", "y"));
        ListPair pair = new ListPair(list);
        list.set(0, "z");
        assertSame(pair.getFirst(), pair.getFirst());
        assertEquals("x", pair.getFirst().value);
        assertEquals("y", pair.getSecond().value);
    }
}
