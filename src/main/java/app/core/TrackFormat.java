package app.core;

/**
 * The format of a media track.
 */
public class TrackFormat {
    /**
     * Stored as given, null included.
     */
    public final String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
