package app.core;

/**
 * A plain colour fill.
 */
public class ColorFill {
    public final int color;

    public ColorFill(int color) {
        this.color = color;
    }
}
