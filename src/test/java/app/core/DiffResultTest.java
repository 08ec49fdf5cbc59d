/*
 * Feeds hand-made diagonals into a diff result and replays its update callbacks onto a list of the
 * old ids. This checks that inserts, removals, moves and content changes turn the old list into
 * the new one. Items are equal by id but compare contents by content, so an item can match and
 * still be reported as changed.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class DiffResultTest {
    /**
     * Equality and hash code use only the id, while contentEquals compares only the content; the
     * diff relies on the two checks being separate.
     */
    static final class Item implements DiffItem {
        final String id;
        final String content;

        Item(String id, String content) {
            this.id = id;
            this.content = content;
        }

        @Override
        public boolean contentEquals(DiffItem other) {
            // The cast assumes the diff only ever compares items of this type.
            return content.equals(((Item) other).content);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Item && ((Item) other).id.equals(id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }
    }

    /** Applies the updates to a copy of the old ids: inserts show as "+", changed items get a "*". */
    static final class Applier implements ItemRangeListener {
        /**
         * A mirror of the list being updated, indexed by position. Each callback edits it in
         * place, so callbacks only make sense when applied in the order they are sent.
         */
        final List<String> list;

        Applier(List<Item> old) {
            list = new ArrayList<>();
            for (Item item : old) {
                list.add(item.id);
            }
        }

        @Override
        public void onInserted(int position, int count) {
            for (int i = 0; i < count; i++) {
                list.add(position, "+");
            }
        }

        @Override
        public void onRemoved(int position, int count) {
            for (int i = 0; i < count; i++) {
                list.remove(position);
            }
        }

        @Override
        public void onMoved(int from, int to) {
            // The item is removed first and then inserted at the target index, which is read as an
            // index after the removal.
            list.add(to, list.remove(from));
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            for (int i = position; i < position + count; i++) {
                list.set(i, list.get(i) + "*");
            }
        }
    }

    /**
     * The two int arrays are fresh and zero-filled, sized to the old and new lists. The diagonals
     * are copied into a mutable list.
     */
    private static List<String> dispatch(List<Item> old, List<Item> now, Snake... diagonals) {
        DiffResult result = new DiffResult(new DiffCallback(old, now), new ArrayList<>(Arrays.asList(diagonals)),
                new int[old.size()], new int[now.size()]);
        Applier applier = new Applier(old);
        result.dispatchUpdatesTo(applier);
        return applier.list;
    }

    private static Item item(String id) {
        return new Item(id, id);
    }

    @Test
    public void insertsAndRemovalsTurnTheOldListIntoTheNew() {
        List<Item> old = Arrays.asList(item("a"), item("b"), item("c"));
        List<Item> now = Arrays.asList(item("a"), item("c"), item("d"));
        // Diagonal (0,0,1) matches a, and diagonal (2,1,1) matches old c to new c. Old b between
        // them is removed and new d after them is inserted, giving a, c, +.
        assertEquals(Arrays.asList("a", "c", "+"), dispatch(old, now, new Snake(0, 0, 1), new Snake(2, 1, 1)));
    }

    @Test
    public void unmatchedEqualItemsAreMovedAndChangedContentIsReported() {
        List<Item> old = Arrays.asList(item("a"), item("b"), item("c"), item("d"));
        List<Item> now = Arrays.asList(new Item("c", "new"), item("a"), new Item("b", "new"), item("e"));
        // The single diagonal maps old a and b to new positions 1 and 2. Old c, unmatched but
        // equal to new c, is moved to the front, old d is removed and e is inserted. c and b are
        // marked changed because their content differs.
        assertEquals(Arrays.asList("c*", "a", "b*", "+"), dispatch(old, now, new Snake(0, 1, 2)));
    }

    @Test
    public void moveTowardsTheEndIsSentOnce() {
        List<Item> old = Arrays.asList(item("a"), item("b"), item("c"));
        List<Item> now = Arrays.asList(item("b"), item("c"), item("a"));
        // Old b and c match new positions 0 and 1. a goes from the front to the end through one
        // move callback, not a removal plus an insert.
        assertEquals(Arrays.asList("b", "c", "a"), dispatch(old, now, new Snake(1, 0, 2)));
    }
}
