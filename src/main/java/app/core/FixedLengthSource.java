/*
 * Reads a body of known length. Each read is capped at the bytes left, and the stream is finished
 * as soon as the count reaches zero.
 */
package app.core;

import java.net.ProtocolException;

/** An HTTP/1 response body of a known length; the stream finishes when the last byte is read. */
public final class FixedLengthSource extends WrappingSource {
    private long bytesRemaining;

    public FixedLengthSource(RouteSelector state, long bytesRemaining) {
        super(state);
        this.bytesRemaining = bytesRemaining;
        if (bytesRemaining == 0) {
            finishStream();
        }
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        if (bytesRemaining == 0) {
            return -1;
        }
        // Example: with 10 bytes left and 8192 asked for, at most 10 are read, so nothing past the
        // body is consumed.
        long read = super.read(sink, Math.min(bytesRemaining, byteCount));
        // The source ended before the body did. The connection stops taking new exchanges and the
        // stream finishes.
        if (read == -1) {
            state.connection.noNewExchanges();
            finishStream();
            throw BufferedByteSource.<RuntimeException>sneakyThrow(new ProtocolException("unexpected end of stream"));
        }
        bytesRemaining -= read;
        if (bytesRemaining == 0) {
            finishStream();
        }
        return read;
    }
}
