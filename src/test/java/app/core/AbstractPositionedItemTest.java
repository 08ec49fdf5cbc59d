/*
 * Checks AbstractPositionedItem's toString, under Robolectric so that a View can be built. Without
 * a holder the text is the class name with the position. With a holder it falls back to the class
 * name with an @ identity suffix.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractPositionedItemTest {
    static class Item extends AbstractPositionedItem {
        Item(int position, ItemHolder holder) {
            super(position, holder);
        }
    }

    @Test
    public void textIsTheFormattedPositionUnlessItHasAHolder() {
        assertEquals("app.core.AbstractPositionedItemTest$Item(position=4)", new Item(4, null).toString());
        String withHolder = new Item(4, new ItemHolder(new View(RuntimeEnvironment.getApplication()))).toString();
        assertTrue(withHolder.startsWith("app.core.AbstractPositionedItemTest$Item@"));
    }
}
