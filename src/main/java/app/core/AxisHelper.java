/*
 * Gives horizontal positions and widths of child views, including their margins, plus the layout
 * manager's usable width. Every method reads the horizontal axis whatever orientation holds.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measures item views across a layout manager; orientation 0 is the horizontal axis, the one used.
 */
public final class AxisHelper {
    public final ListLayoutManager layoutManager;
    public final int orientation;

    public AxisHelper(ListLayoutManager layoutManager, int orientation) {
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }

    public int getDecoratedStart(View view) {
        return view.getLeft() - margins(view).leftMargin;
    }

    public int getDecoratedMeasurement(View view) {
        ViewGroup.MarginLayoutParams lp = margins(view);
        return view.getWidth() + lp.leftMargin + lp.rightMargin;
    }

    public int getTotalSpace() {
        // This is the width between the left and right padding; for example, width 1080 with
        // padding 16 and 16 gives 1048.
        return layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
    }

    private static ViewGroup.MarginLayoutParams margins(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Layout params without margins are measured as if every margin were zero.
        return lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp
                : new ViewGroup.MarginLayoutParams(0, 0);
    }
}
