package app.core;

import android.view.ViewGroup;

/**
 * Layout parameters of a child of a coordinator layout.
 */
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public ChildLayoutParams(int width, int height) {
        // Width and height may be sizes in pixels or MATCH_PARENT and WRAP_CONTENT.
        super(width, height);
    }
}
