package app.core;

/** Takes a value. */
public interface ValueListener {
    /**
     * Called with each value.
     */
    void onValue(Object value);
}
