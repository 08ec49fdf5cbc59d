package app.core;

/** What a load was for: data type, track type, format, selection and the media time range. */
public final class MediaLoadInfo {
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;
    public final int selectionReason;
    public final Object selectionData;
    /**
     * startMs and endMs bound the media time range of the load, not wall-clock time.
     */
    public final long startMs;
    public final long endMs;

    public MediaLoadInfo(int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData, long startMs, long endMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
