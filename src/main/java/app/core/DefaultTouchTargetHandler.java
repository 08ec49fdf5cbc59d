package app.core;

import android.graphics.Rect;
import android.view.View;

/**
 * Brings a touched view fully on screen.
 */
public class DefaultTouchTargetHandler implements TouchTargetHandler {
    public void scrollTo(View view) {
        // The rectangle is in the view's own coordinates and covers the whole view.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
    }
}
