package app.core;

/**
 * Told of a video renderer's frames: the first one shown and each one dropped.
 */
public interface MediaStateListener {
    /**
     * Both methods default to no-ops, so implementers override only the events they need.
     */
    default void onFirstFrameRendered() {
    }

    default void onFrameDropped() {
    }
}
