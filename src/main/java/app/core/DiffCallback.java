package app.core;

import java.util.List;
import java.util.Objects;

/**
 * The two lists a DiffResult compares; items equal to each other are the same item, maybe moved.
 */
public class DiffCallback {
    public final Object oldItems;
    public final Object newItems;

    public DiffCallback(List<? extends DiffItem> oldItems, List<? extends DiffItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    public boolean canMoveItem(int oldPosition, int newPosition) {
        // Uses equals, not contentEquals, so equal items count as one item that moved. Positions
        // out of range throw.
        return Objects.equals(((List) oldItems).get(oldPosition), ((List) newItems).get(newPosition));
    }
}
