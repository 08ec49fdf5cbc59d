package app.core;

/** An item's icon actions: refresh it, and show the icon a loaded result gives. */
public interface ActionCallback {
    void refresh();

    /**
     * Called with the result once it has loaded, to show its icon.
     */
    void onMenuPrepared(IconResult result);
}
