/*
 * Carries one batch of home-screen item changes as five lists, one for each kind of change.
 */
package app.core;

import java.util.List;

/** A batch of home-screen item changes. */
public final class ItemChanges {
    public final List<HomeItem> inserted;
    public final List<HomeItem> updated;
    public final List<HomeItem> moved;
    public final List<HomeItem> removed;
    public final List<HomeItem> reordered;

    /**
     * Stores the caller's lists themselves, not copies, so later edits to those lists show through
     * these fields.
     */
    public ItemChanges(List<HomeItem> inserted, List<HomeItem> updated, List<HomeItem> moved, List<HomeItem> removed, List<HomeItem> reordered) {
        this.inserted = inserted;
        this.updated = updated;
        this.moved = moved;
        this.removed = removed;
        this.reordered = reordered;
    }
}
