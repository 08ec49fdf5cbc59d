package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/** A socket connection along one route, used by one HTTP/1 call at a time. */
public final class RealConnection {
    public final Route route;
    public Socket socket;
    public BufferedByteSource source;
    public OutputStream sink;
    public boolean noNewExchanges;
    public final List<Call> calls = new ArrayList<>();
    public long idleAtNanos = Long.MAX_VALUE;

    public RealConnection(Route route) {
        this.route = route;
    }

    /** Opens the socket; a failed route is recorded so that other routes are tried first next time. */
    public void connect(int connectTimeout, int readTimeout, int writeTimeout, boolean retryOnFailure, Call call) throws IOException {
        // Connecting twice would replace a live socket, so a second call throws instead.
        if (socket != null) {
            throw new IllegalStateException("already connected");
        }
        Socket newSocket = new Socket();
        try {
            newSocket.connect(route.socketAddress, connectTimeout);
            newSocket.setSoTimeout(readTimeout);
        } catch (IOException e) {
            // The unconnected socket is closed and the route marked failed before rethrowing. The
            // fields stay null, so the connection remains unconnected.
            Util.closeQuietly(newSocket);
            call.client.routeDatabase.failed(route);
            throw e;
        }
        // Fields are set only once both the connect and the read timeout have succeeded.
        socket = newSocket;
        source = BufferedByteSource.of(newSocket.getInputStream());
        sink = newSocket.getOutputStream();
    }

    public synchronized boolean isEligible(Address address) {
        // Eligible only while no call holds the connection, new exchanges are allowed, and host
        // and port both match.
        return calls.isEmpty() && !noNewExchanges && address.url.port == route.address.url.port
                && MathUtils.equal(address.url.host, route.address.url.host);
    }

    /** An extensive check also reads ahead briefly to see whether the peer has closed the socket. */
    public boolean isHealthy(boolean doExtensiveChecks) {
        Socket s = socket;
        if (s == null || s.isClosed() || s.isInputShutdown() || s.isOutputShutdown()) {
            return false;
        }
        if (!doExtensiveChecks) {
            return true;
        }
        try {
            int readTimeout = s.getSoTimeout();
            try {
                // A 1 ms read timeout turns the probe into a near-instant check. A timeout means
                // nothing is pending and the peer is still open. The finally block restores the
                // caller's timeout either way.
                s.setSoTimeout(1);
                return !source.exhausted();
            } finally {
                s.setSoTimeout(readTimeout);
            }
        } catch (SocketTimeoutException e) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized void noNewExchanges() {
        noNewExchanges = true;
    }
}
