package app.core;

/**
 * Orders the items of an ItemListAdapter's sorted list: comparable items by their natural order,
 * others as they came.
 */
public final class SortedListCallback {
    public final ItemListAdapter adapter;
    public final int kind;

    public SortedListCallback(ItemListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        // Any pair with a non-Comparable gives 0, so such items keep arrival order.
        return first instanceof Comparable && second instanceof Comparable
                ? ((Comparable<Object>) first).compareTo(second) : 0;
    }
}
