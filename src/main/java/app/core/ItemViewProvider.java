package app.core;

import android.view.View;

/**
 * The child views of a list and the edges they must fit in, for checks of which children are visible.
 */
public interface ItemViewProvider {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
