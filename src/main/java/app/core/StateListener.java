package app.core;

/** Told when a watched state changes. */
public interface StateListener {
    /**
     * The new state comes as an int code.
     */
    void onStateChanged(int state);
}
