package app.core;

import android.view.View;
/**
 * A list item's holder; it may be held back from reuse while it animates.
 */
public class ItemHolder extends ViewHolderBase {
    private int unrecyclableCount;
    public boolean removed;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    /** Calls nest: each false must be matched by a true before the holder is reused. */
    public void setRecyclable(boolean recyclable) {
        // Math.max stops an extra true from pushing the count below zero; three falses need three
        // trues.
        unrecyclableCount = recyclable ? Math.max(0, unrecyclableCount - 1) : unrecyclableCount + 1;
    }

    public boolean isRecyclable() {
        return unrecyclableCount == 0;
    }

    public boolean isRemoved() {
        return removed;
    }
}
