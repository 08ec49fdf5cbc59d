package app.core;

/**
 * What a draw call draws on.
 */
public class DrawContext {
    public final CanvasHolder canvasHolder;

    public DrawContext(CanvasHolder canvasHolder) {
        this.canvasHolder = canvasHolder;
    }
}
