package app.core;

import java.net.Socket;

/** One HTTP call; it holds at most one connection at a time. */
public final class Call {
    public final HttpClient client;
    /**
     * Volatile, so a cancel from another thread is seen at once.
     */
    public volatile boolean canceled;
    public RealConnection connection;
    public volatile RealConnection connectionToCancel;

    public Call(HttpClient client) {
        this.client = client;
    }

    public void acquireConnection(RealConnection realConnection) {
        this.connection = realConnection;
        realConnection.calls.add(this);
    }

    /**
     * Lets go of the connection. Returns its socket for the caller to close when the connection
     * is left idle and may not be reused, else null.
     */
    public Socket releaseConnectionNoEvents() {
        RealConnection realConnection = this.connection;
        // Requires a held connection; it is read without a null check.
        realConnection.calls.remove(this);
        this.connection = null;
        // Idle time starts only when the last call leaves the connection.
        if (realConnection.calls.isEmpty()) {
            realConnection.idleAtNanos = System.nanoTime();
            if (client.connectionPool.connectionBecameIdle(realConnection)) {
                // The pool will not keep it, so the caller must close this socket.
                return realConnection.socket;
            }
        }
        return null;
    }
}
