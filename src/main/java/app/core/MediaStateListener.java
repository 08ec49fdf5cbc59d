package app.core;

/**
 * Told of a video renderer's frames: the first one shown and each one dropped.
 */
public interface MediaStateListener {
    void onFirstFrameRendered();

    void onFrameDropped();
}
