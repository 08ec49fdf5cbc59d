package app.core;

import android.view.View;

/**
 * Hands a click on a holder's view to the handler, with the item the holder shows.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final ItemClickHandler handler;
    public final ItemListAdapter adapter;
    public final int kind;

    public ClickDispatcher(ItemViewHolder holder, ItemClickHandler handler, ItemListAdapter adapter, int kind) {
        this.holder = holder;
        this.handler = handler;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Read at click time rather than bind time, so a rebound holder reports its current row.
        int position = holder.position;
        // A holder not bound to an item any more (position -1 or past the end) ignores the click.
        if (position >= 0 && position < adapter.getItemCount()) {
            // The cast expects every entry in items to be an ItemModel; any other type throws
            // ClassCastException.
            handler.onItemClick((ItemModel) adapter.items.get(position));
        }
    }
}
