/*
 * Base list adapter that keeps its items in a SortedItemList and serves a recycler from it. Count,
 * view type and binding all read that list by position. onCreateViewHolder inflates the layout
 * whose resource id is the view type and hands the view to the subclass's createHolder. Recycled
 * holders go through releaseHolder.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

public abstract class ItemListAdapter extends BaseViewAdapter {
    public final SortedItemList items;

    public ItemListAdapter(Class itemClass, List items) {
        // The list and its callback exist before the initial items go in, so addAll runs with the
        // callback attached; an empty input list skips addAll.
        this.items = new SortedItemList(itemClass, new SortedListCallback(this, 1));
        Collection<Object> itemsList = (Collection<Object>) items;
        if (!itemsList.isEmpty()) {
            SortedItemList sortedItemList = this.items;
            sortedItemList.addAll(itemsList);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Every item must be an ItemModel, and its view type is later inflated as a layout id.
        ItemModel model = (ItemModel) items.get(position);
        return model.getViewType();
    }

    @Override
    public final int getItemCount() {
        return items.size;
    }

    public final void setItemClickListener(ItemViewHolder holder, View view, ItemClickHandler clickHandler) {
        view.setOnClickListener(new ClickDispatcher(holder, clickHandler, this, 5));
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolderBase viewHolder) {
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        ItemModel model = (ItemModel) items.get(position);
        holder.bind(model);
    }

    @Override
    public void onViewRecycled(ViewHolderBase viewHolder) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        releaseHolder(holder);
    }

    /**
     * Returning null makes onCreateViewHolder inflate with the parent's context; override to
     * supply another.
     */
    public Context getHostContext() {
        return null;
    }

    /**
     * Subclasses may override this to add release steps.
     */
    public void releaseHolder(ItemViewHolder holder) {
        holder.recycle();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = getHostContext();
        if (context == null) {
            context = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view type is passed as the layout resource id, and false leaves attaching the view
        // to the parent.
        View view = inflater.inflate(viewType, parent, false);
        return createHolder(view, viewType);
    }

    public abstract ItemViewHolder createHolder(View view, int viewType);
}
