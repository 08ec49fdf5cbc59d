package app.core;

/**
 * Where an item's view stands in its list.
 */
public class ItemBounds {
    public final int left;
    public final int top;

    /**
     * Both coordinates are kept as given and never change afterwards.
     */
    public ItemBounds(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
