package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Places a RecyclerView's items: one column unless a subclass gives more.
 */
public class ListLayoutManager {
    public RecyclerView recyclerView;
    public int width;
    public int height;

    public boolean canScrollHorizontally() {
        return false;
    }

    public int getColumnCount() {
        return 1;
    }

    /** How many columns the item at that position takes. */
    public int getSpanSize(int position) {
        // By default each item takes one column.
        return 1;
    }

    public int getWidth() {
        // The stored field, not the view's measured width.
        return width;
    }

    public int getPaddingStart() {
        // Each padding getter gives 0 while no RecyclerView is attached.
        return recyclerView == null ? 0 : recyclerView.getPaddingStart();
    }

    public int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    public View getChildAt(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    /** The child's left edge with the decoration left of it. */
    public static int getDecoratedLeft(View child) {
        // Example: left 40 with a left inset of 10 gives 30.
        return child.getLeft() - insets(child).left;
    }

    /** The child's right edge with the decoration right of it. */
    public static int getDecoratedRight(View child) {
        return child.getRight() + insets(child).right;
    }

    private static android.graphics.Rect insets(View child) {
        // A child without ListLayoutParams counts as having no decoration; a new empty Rect is
        // made on each such call.
        return child.getLayoutParams() instanceof ListLayoutParams
                ? ((ListLayoutParams) child.getLayoutParams()).decorInsets : new android.graphics.Rect();
    }
}
