/*
 * Exercises ItemListAdapter inside a real RecyclerView. Models passed unsorted must appear sorted
 * by compareTo, stacked from the top. Changing one item and calling notifyItemChanged rebinds that
 * row only. A click reports the holder's current model. Detaching the adapter calls each holder's
 * recycle. The last test checks that stable ids may be turned on only before an observer
 * registers.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemListAdapterTest {
    static final class Model implements ItemModel, Comparable<Model> {
        String text;

        Model(String text) {
            this.text = text;
        }

        @Override
        public int getViewType() {
            // The view type is a layout id. The holder and text() cast item views to TextView,
            // which requires rows built from this one-TextView layout.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public int compareTo(Model other) {
            return text.compareTo(other.text);
        }
    }

    static final class Holder extends ItemViewHolder {
        boolean recycled;

        Holder(View view) {
            super(view);
        }

        @Override
        public void bind(ItemModel model) {
            ((TextView) itemView).setText(((Model) model).text);
        }

        @Override
        public void recycle() {
            recycled = true;
        }
    }

    static final class Adapter extends ItemListAdapter {
        /**
         * Keeps every holder the adapter creates, so tests can reach a holder without a layout
         * pass.
         */
        final List<Holder> holders = new ArrayList<>();

        Adapter(List<Model> items) {
            super(Model.class, items);
        }

        @Override
        public ItemViewHolder createHolder(View view, int viewType) {
            Holder holder = new Holder(view);
            holders.add(holder);
            return holder;
        }
    }

    private static String text(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index)).getText().toString();
    }

    /**
     * Exact width with unspecified height lets the list measure tall enough to lay out all rows
     * before children are inspected.
     */
    private static void layOut(RecyclerView list, int width) {
        list.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, width, list.getMeasuredHeight());
    }

    @Test
    public void listShowsABoundHolderPerItemInOrder() {
        Model b = new Model("b");
        Adapter adapter = new Adapter(Arrays.asList(new Model("c"), new Model("a"), b));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        layOut(list, 300);

        assertEquals(3, list.getChildCount());
        assertEquals("a", text(list, 0));
        assertEquals("b", text(list, 1));
        assertEquals("c", text(list, 2));
        // The first row starts at the top and the second starts where the first ends, so rows are
        // stacked with no gap.
        assertEquals(0, list.getChildAt(0).getTop());
        assertEquals(list.getChildAt(0).getBottom(), list.getChildAt(1).getTop());

        // "b2" still sorts between "a" and "c", so the item stays at position 1 and only that row
        // needs rebinding.
        b.text = "b2";
        adapter.notifyItemChanged(1);
        assertEquals("b2", text(list, 1));
        assertEquals("a", text(list, 0));
    }

    @Test
    public void clickReportsTheHoldersItemAndRecycledHoldersAreReleased() {
        Model a = new Model("a");
        Adapter adapter = new Adapter(Arrays.asList(a));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        // The test expects a holder to exist as soon as the adapter is set, with no measure or
        // layout.
        Holder holder = adapter.holders.get(0);
        List<ItemModel> clicked = new ArrayList<>();
        // The click must report the model bound to this holder, checked by identity below.
        adapter.setItemClickListener(holder, holder.itemView, clicked::add);
        holder.itemView.performClick();
        assertEquals(1, clicked.size());
        assertSame(a, clicked.get(0));

        // Removing the adapter must pass its holders through recycle.
        list.setAdapter(null);
        assertTrue(holder.recycled);
    }

    @Test
    public void stableIdsCanBeTurnedOnOnlyBeforeAnObserverRegisters() {
        Adapter adapter = new Adapter(new ArrayList<>());
        // With no RecyclerView attached there is no observer yet, so the call must succeed. With
        // an empty list the item count is 0.
        adapter.setHasStableIds();
        assertTrue(adapter.hasStableIds);
        assertEquals(0, adapter.getItemCount());
        // Attaching registers an observer, after which a second setHasStableIds must throw
        // IllegalStateException.
        new RecyclerView(RuntimeEnvironment.getApplication()).setAdapter(adapter);
        try {
            adapter.setHasStableIds();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
