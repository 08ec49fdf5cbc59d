package app.core;

import android.view.View;

/**
 * Lays out a list's items; reports its children and padded edges.
 */
public class ItemLayoutManager extends ListLayoutManager {
    public View getChildAt(int index) {
        // Unlike ListLayoutManager.getChildAt, this has no null check, so recyclerView must be
        // set.
        return recyclerView.getChildAt(index);
    }

    public int getPaddingTop() {
        return recyclerView.getPaddingTop();
    }

    public int getPaddingBottom() {
        return recyclerView.getPaddingBottom();
    }

    /** The top of the view with its decoration above it. */
    public static int getDecoratedTop(View view) {
        // The view's layout params must be ItemLayoutParams or the cast throws. Example: top 100
        // with an inset of 8 above gives 92.
        return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top;
    }

    /** The bottom of the view with its decoration below it. */
    public static int getDecoratedBottom(View view) {
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom;
    }
}
