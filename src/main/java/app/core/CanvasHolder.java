package app.core;

/**
 * Holds the canvas of the current draw.
 */
public class CanvasHolder {
    /**
     * Not final, so one holder can be pointed at the canvas of a later draw.
     */
    public Object canvas;

    public CanvasHolder(Object canvas) {
        this.canvas = canvas;
    }
}
