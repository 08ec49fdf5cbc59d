/*
 * Base byte source for reading a response body from the shared RouteSelector state. Reads delegate
 * to the underlying source. An IOException stops new exchanges on the connection and finishes the
 * stream before it propagates. Finishing moves streamState from 5 to 6 and detaches the wrapped
 * timeout.
 */
package app.core;

import java.io.IOException;

public abstract class WrappingSource implements ByteSource {
    public final RouteSelector state;
    public final DelegatingTimeout timeout;
    public boolean closed;

    public WrappingSource(RouteSelector state) {
        this.state = state;
        // Reads and timeout() share this wrapper around the underlying source's timeout.
        this.timeout = new DelegatingTimeout(state.source.source.timeout());
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        try {
            RouteSelector state = this.state;
            try {
                // read() declares no checked exception; this lets the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                return state.source.read(sink, byteCount);
            } catch (IOException e) {
                // The connection is marked before finishStream, so a failed read leaves no
                // reusable exchange.
                state.connection.noNewExchanges();
                finishStream();
                throw e;
            }
        } catch (Throwable t) {
            // Rethrows the original exception without wrapping, checked IOExceptions included.
            throw sneakyThrow(t);
        }
    }

    public final void finishStream() {
        RouteSelector state = this.state;
        int i = state.streamState;
        // State 6 means already finished, so repeat calls do nothing.
        if (i == 6) return;
        // Only state 5 may finish; any other state throws.
        if (i != 5) {
            throw new IllegalStateException("state: " + state.streamState);
        }
        DelegatingTimeout forwardingTimeout = this.timeout;
        StreamTimeout delegate = forwardingTimeout.delegate;
        // The wrapper now points to NONE, so timeout() callers no longer reach the real timeout,
        // which is then cleared.
        forwardingTimeout.delegate = StreamTimeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        state.streamState = 6;
    }

    @Override
    public final StreamTimeout timeout() {
        return this.timeout;
    }

    // rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
