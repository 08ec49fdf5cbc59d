/*
 * Keeps items in the callback's order by insertion: each added item walks back from the end past
 * every item that compares greater, so equal items keep arrival order, and size follows the list's
 * length after each addAll.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list kept in the order its callback gives; items that compare equal keep the order they came in.
 */
public final class SortedItemList {
    public final Class itemClass;
    public final SortedListCallback callback;
    private final List<Object> data = new ArrayList<>();
    public int size;

    public SortedItemList(Class itemClass, SortedListCallback callback) {
        this.itemClass = itemClass;
        this.callback = callback;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Asked to get item at " + index + " but size is " + size);
        }
        return data.get(index);
    }

    public void addAll(Collection<Object> items) {
        for (Object item : items) {
            int at = data.size();
            // Only a strictly greater neighbour is passed: with 1,3 in place, adding another 3
            // stops after the existing 3, giving 1,3,3.
            while (at > 0 && callback.compare(data.get(at - 1), itemClass.cast(item)) > 0) {
                at--;
            }
            data.add(at, item);
        }
        size = data.size();
    }
}
