package app.core;

import android.view.View;

/**
 * Holds the view of one list item and the adapter position it was last bound to.
 */
public abstract class ViewHolderBase {
    public final View itemView;
    /**
     * Minus one until the holder is first bound.
     */
    public int position = -1;

    public ViewHolderBase(View itemView) {
        // Fails at construction instead of at the first bind.
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
