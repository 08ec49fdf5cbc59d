/*
 * Checks the two shared comparators: NATURAL sorts by natural order, names itself
 * "Ordering.natural()" and throws on null, and ENTRY_ORDERING sorts PairEntry objects.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OrderingComparatorTest {
    @Test
    public void ordersNaturallyAndByEntryKeys() {
        List<String> words = new ArrayList<>(List.of("b", "c", "a"));
        words.sort(OrderingComparator.NATURAL);
        assertEquals(List.of("a", "b", "c"), words);
        assertEquals("Ordering.natural()", OrderingComparator.NATURAL.toString());
        assertThrows(NullPointerException.class, () -> OrderingComparator.NATURAL.compare("a", null));
        PairEntry a1 = new PairEntry("a", 1), a2 = new PairEntry("a", 2), b0 = new PairEntry("b", 0);
        List<PairEntry> entries = new ArrayList<>(List.of(b0, a2, a1));
        entries.sort(OrderingComparator.ENTRY_ORDERING);
        // List.sort is stable, yet a1 ends before a2 although a2 came first, so entries sharing
        // the key "a" are not left in input order.
        assertEquals(List.of(a1, a2, b0), entries);
    }
}
