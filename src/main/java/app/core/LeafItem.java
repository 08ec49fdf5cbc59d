package app.core;

/**
 * A list screen with no screens under it; it takes the shared state's value instead of pushing its own.
 */
public abstract class LeafItem extends ScopedItemBase {
    /**
     * Adds no state; all four arguments go to ScopedItemBase unchanged.
     */
    public LeafItem(ItemParams params, LauncherPage key, int[] itemTypes, int defaultParent) {
        super(params, key, itemTypes, defaultParent);
    }
}
