package app.core;

import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Layout params of a list item, with the space its decorations take around it.
 */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Final, so decorations set the rect's fields in place instead of replacing it.
     */
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
