/*
 * Joins child snapshots: it is empty only when every child is empty, and a period comes from the
 * first child whose uid equals the one asked for.
 */
package app.core;

import java.util.Objects;

/** A timeline made of the timelines of several media entries, in order. */
public final class CompositeSnapshot extends Snapshot {
    public final Snapshot[] children;

    public CompositeSnapshot(Snapshot... children) {
        // The composite carries a null uid, so each period lookup goes to the children.
        super(null, 0);
        this.children = children;
    }

    @Override
    public boolean isEmpty() {
        for (Snapshot child : children) {
            if (!child.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PeriodInfo getPeriod(Object periodUid, PeriodInfo period) {
        for (Snapshot child : children) {
            if (Objects.equals(child.uid, periodUid)) {
                return child.getPeriod(periodUid, period);
            }
        }
        // Reached when no child matches, and also when there are no children.
        throw new IllegalArgumentException("No period " + periodUid);
    }
}
