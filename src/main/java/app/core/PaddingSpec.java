package app.core;

/** Top and bottom padding, in pixels. */
public final class PaddingSpec {
    /**
     * Shared instance with no padding; the fields are final, so sharing it is fine.
     */
    public static final PaddingSpec EMPTY = new PaddingSpec(0, 0);
    public final int top;
    public final int bottom;

    public PaddingSpec(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
