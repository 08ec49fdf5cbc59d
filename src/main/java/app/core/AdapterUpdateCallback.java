package app.core;

/**
 * Passes list changes on to the adapter that shows the list.
 */
public class AdapterUpdateCallback {
    /**
     * The adapter that receives each change; final, so it is never replaced.
     */
    public final BaseViewAdapter adapter;

    public AdapterUpdateCallback(BaseViewAdapter adapter) {
        this.adapter = adapter;
    }
}
