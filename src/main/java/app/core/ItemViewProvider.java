package app.core;

import android.view.View;

/**
 * The child views of a list and the edges they must fit in, for checks of which children are visible.
 */
public interface ItemViewProvider {
    /**
     * The defaults describe no children, with every edge at zero.
     */
    default View getChildAt(int index) {
        return null;
    }

    default int getParentStart() {
        return 0;
    }

    default int getParentEnd() {
        return 0;
    }

    default int getChildStart(View view) {
        return 0;
    }

    default int getChildEnd(View view) {
        return 0;
    }

    /**
     * By default a position is used directly as a child index.
     */
    default View findViewAt(int position) {
        return getChildAt(position);
    }
}
