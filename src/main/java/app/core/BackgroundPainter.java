package app.core;

/**
 * Paints a background fill.
 */
public interface BackgroundPainter {
    /**
     * Implementations draw the fill through drawContext, once for each call.
     */
    void paint(ColorFill fill, DrawContext drawContext);
}
