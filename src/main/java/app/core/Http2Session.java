package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An HTTP/2 session over a connection: it keeps the frames read and, once closed, the codes it was
 * closed with (connection and stream codes, ErrorCode ordinal + 1: 1 NO_ERROR, 2 PROTOCOL_ERROR,
 * 3 INTERNAL_ERROR, 9 CANCEL) and the failure if any.
 */
public final class Http2Session {
    private final Closeable connection;
    public final List<int[]> frames = new ArrayList<>();
    public boolean closed;
    public int connectionCode;
    public int streamCode;
    public IOException failure;

    public Http2Session(Closeable connection) {
        this.connection = connection;
    }

    /** Type, flags and stream id of each frame, in order. */
    public synchronized void onFrame(int type, int flags, int streamId, byte[] payload) {
        // Only the payload's length is kept, not its bytes.
        frames.add(new int[] {type, flags, streamId, payload.length});
    }

    public synchronized void close(int connectionCode, int streamCode, IOException cause) {
        // Only the first close counts: later calls keep its codes and failure and do not close
        // again.
        if (closed) {
            return;
        }
        closed = true;
        this.connectionCode = connectionCode;
        this.streamCode = streamCode;
        this.failure = cause;
        // A failure while closing is swallowed, so cause stays the only recorded failure.
        IoUtils.closeQuietly(connection);
    }
}
