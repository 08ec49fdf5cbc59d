package app.core;

import java.util.ArrayList;
import java.util.List;

/** Gathers the manager's pending item changes into one list per change type. */
public final class ChangeCollector {
    public final SaveManager manager;
    public final List<HomeItem> insertions = new ArrayList<>();
    public final List<HomeItem> updates = new ArrayList<>();
    public final List<HomeItem> moves = new ArrayList<>();
    public final List<HomeItem> deletions = new ArrayList<>();
    public final List<HomeItem> reorders = new ArrayList<>();

    public ChangeCollector(SaveManager manager) {
        this.manager = manager;
    }

    /** Moves the pending changes into the lists; returns how many items they name. */
    public int collect() {
        // Draining and clearing under the pending list's lock keeps both steps together for anyone
        // else who locks that list.
        synchronized (manager.pending) {
            for (ItemChanges changes : manager.pending) {
                insertions.addAll(changes.inserted);
                updates.addAll(changes.updated);
                moves.addAll(changes.moved);
                deletions.addAll(changes.removed);
                reorders.addAll(changes.reordered);
            }
            manager.pending.clear();
        }
        // Counts entries, not distinct items, so an item named in two lists counts twice.
        return insertions.size() + updates.size() + moves.size() + deletions.size() + reorders.size();
    }
}
