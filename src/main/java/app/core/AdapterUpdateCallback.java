package app.core;

/**
 * Passes list changes on to the adapter that shows the list.
 */
public class AdapterUpdateCallback {
    public final ItemRangeAdapter adapter;

    public AdapterUpdateCallback(ItemRangeAdapter adapter) {
        this.adapter = adapter;
    }
}
