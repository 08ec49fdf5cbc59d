package app.core;

import android.graphics.Rect;
import android.view.ViewGroup;

/** A list child's margins and the room its decorations take around it. */
public class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Final, so decorations set its fields in place; it starts with all edges at zero.
     */
    public final Rect decorInsets = new Rect();

    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
