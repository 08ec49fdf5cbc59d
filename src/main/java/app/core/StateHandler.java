package app.core;

/** Takes each new state of the launcher model. */
public interface StateHandler {
    /**
     * Gets each new state as a plain Object.
     */
    void onStateChanged(Object state);
}
