package app.core;

import android.view.View;

/**
 * Holder of an ItemListAdapter item view: binds a model and lets it go when recycled.
 */
public abstract class ItemViewHolder extends ViewHolderBase {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ItemModel model);

    /**
     * Empty by default; a holder that keeps references from bind can override it.
     */
    public void recycle() {
    }
}
