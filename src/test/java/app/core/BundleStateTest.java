/*
 * Exercises a bundle state's setters and dirty flag, the copying of item lists, a pending tag that
 * can be taken only once, and index counters that wrap past the int range. The dirty flag is
 * cleared by hand between steps, so each check sees only its own change.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleStateTest {
    private final BundleState state = new BundleState(new Session(), "app.id");

    @Test
    public void settersMarkDirtyOnlyOnARealChange() {
        // These values match what a fresh state already holds, so none of the calls counts as a
        // change and the state stays clean.
        state.setLevel(0);
        state.setSource("");
        state.setItems(null);
        state.setPendingTag(null);
        assertFalse(state.isDirty());
        state.setSource("store");
        assertTrue(state.isDirty());
        state.dirty = false;
        state.setSource("store");
        // Setting the same source again is not a change. An empty description is stored as null,
        // which matches the current value, so the state is still clean.
        state.setDescription("");
        assertFalse(state.isDirty());
        assertNull(state.getDescription());
    }

    @Test
    public void itemsAreCopiedAndPendingTagTaken() {
        List<String> items = new ArrayList<>(List.of("a"));
        state.setItems(items);
        // Adding to the caller's list afterwards does not reach the state, which shows the setter
        // keeps its own copy.
        items.add("b");
        assertEquals(List.of("a"), state.items);
        state.setPendingTag("top");
        assertEquals("top", state.takePendingTag());
        assertNull(state.takePendingTag());
    }

    @Test
    public void indicesWrapPastIntRange() {
        // A bundle index of MAX_VALUE - 1 advanced by 5 ends at 4, and a delivery index of
        // MAX_VALUE advanced by 1 ends at 0. Both counters therefore wrap to small values instead
        // of going negative.
        state.setBundleIndex(Integer.MAX_VALUE - 1L);
        state.advanceIndices(5);
        assertEquals(4, state.bundleIndex);
        assertEquals(1, state.deliveryIndex);
        state.setDeliveryIndex(Integer.MAX_VALUE);
        state.advanceIndices(1);
        assertEquals(0, state.deliveryIndex);
        assertEquals(5, state.bundleIndex);
        // A negative index and an empty id are both rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> state.setBundleIndex(-1));
        assertThrows(IllegalArgumentException.class, () -> new BundleState(new Session(), ""));
    }
}
