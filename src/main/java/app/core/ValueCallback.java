package app.core;

/** Takes a counted value and an expanded state. */
public interface ValueCallback {
    /**
     * Called with the counted value.
     */
    void onCount(int count);

    /**
     * Returns whether the expanded state was taken.
     */
    boolean setExpanded(boolean expanded);
}
