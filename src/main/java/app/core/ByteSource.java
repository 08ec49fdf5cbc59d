package app.core;

/** Supplies bytes: read returns the count read into the sink, or -1 at the end. */
public interface ByteSource {
    /**
     * May read fewer bytes than byteCount asks for; 0 is not the end, only -1 is.
     */
    long read(DataBuffer sink, long byteCount);

    StreamTimeout timeout();
}
