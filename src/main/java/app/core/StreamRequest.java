package app.core;

/** A load of the stream's time or manifest; result holds what it read. */
public final class StreamRequest extends LoadRequest {
    public final long loadTaskId;
    public final DataSpec dataSpec;
    public final int type;
    /**
     * Null until the load has read something; it is set after construction.
     */
    public Object result;

    public StreamRequest(long loadTaskId, DataSpec dataSpec, int type) {
        super(type);
        this.loadTaskId = loadTaskId;
        this.dataSpec = dataSpec;
        this.type = type;
    }
}
