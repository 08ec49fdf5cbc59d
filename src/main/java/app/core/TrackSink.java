package app.core;

/**
 * Takes an extractor's output: the track's format, then its samples.
 */
public interface TrackSink {
    /**
     * Called before any sample of the track.
     */
    void format(String mimeType);

    void sample(byte[] data, int size, long timeUs);

    void endTracks();
}
