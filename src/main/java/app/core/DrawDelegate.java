package app.core;

import android.graphics.Canvas;

/**
 * Draws the content of a drawable that hands its drawing on.
 */
public interface DrawDelegate {
    void drawContent(Canvas canvas);
}
