/*
 * Pins the eight entries of IndexTable.table in order, so changing or reordering any entry fails
 * this test.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class IndexTableTest {
    @Test
    public void mapsTheEightPositions() {
        assertArrayEquals(new int[]{1, 2, 4, 5, 6, 7, 3, 8}, IndexTable.table);
    }
}
