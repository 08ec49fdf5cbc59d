package app.core;

import java.util.Collections;
import java.util.List;

/**
 * Knows the list screen shown now (parent) and the items it published.
 */
public class LauncherController {
    public ScopedItemBase parent;
    /**
     * Starts empty, not null, so readers can iterate before the first update.
     */
    public List items = Collections.emptyList();
    public boolean immediate;

    /** True when the screen shown has no parent screen, or nothing is shown. */
    public boolean isRoot() {
        return parent == null || parent.parent == null;
    }

    /** True when the screen shown is base or lies under it. */
    public boolean isDescendantOf(ScopedItemBase base) {
        // Starts from the shown screen itself, so a screen counts as its own descendant.
        for (ScopedItemBase item = parent; item != null; item = item.parent) {
            if (item == base) {
                return true;
            }
        }
        return false;
    }

    public void updateItems(List items, boolean immediate) {
        this.items = items;
        this.immediate = immediate;
    }
}
