package app.core;

/** Told when a codec has a buffer free again. */
public interface BufferAvailableListener {
    /**
     * Called when a buffer is free again; no argument names which one.
     */
    void onBufferAvailable();
}
