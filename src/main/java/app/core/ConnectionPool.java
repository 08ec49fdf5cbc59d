package app.core;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Connections kept for reuse. A connection left without calls is closed once it has been idle for
 * the keep-alive time, or at once when it takes no new exchanges.
 */
public final class ConnectionPool {
    /**
     * Five minutes in nanoseconds, so it can be compared with differences of System.nanoTime.
     */
    public final long keepAliveNanos = TimeUnit.MINUTES.toNanos(5);
    public final ConcurrentLinkedQueue<RealConnection> connections = new ConcurrentLinkedQueue<>();
    public final RealConnectionPool delegate = new RealConnectionPool();
    public final Task cleanupQueue = new Task() {
        @Override
        public long runOnce() {
            return cleanup(System.nanoTime());
        }
    };

    /**
     * Attaches the call to a pooled connection for the address, if one takes a new exchange. Only
     * HTTP/1 connections are pooled, one call each; none is multiplexed, so a call that requires
     * multiplexing gets none, and the routes (used to coalesce multiplexed connections) play no part.
     */
    public boolean callAcquirePooledConnection(Address address, Call call, List<Route> routes, boolean requireMultiplexed) {
        if (requireMultiplexed) {
            return false;
        }
        for (RealConnection connection : connections) {
            // Locks the connection so the eligibility check and the acquire happen as one step.
            synchronized (connection) {
                if (connection.isEligible(address)) {
                    call.acquireConnection(connection);
                    return true;
                }
            }
        }
        return false;
    }

    /** Returns true when the idle connection was taken out of the pool and its socket should be closed. */
    public boolean connectionBecameIdle(RealConnection connection) {
        // A connection that takes no new exchanges cannot be reused, so it leaves the pool at once
        // instead of waiting out the keep-alive.
        if (connection.noNewExchanges) {
            connections.remove(connection);
            return true;
        }
        // Otherwise a cleanup run is scheduled to close the connection once it has been idle for
        // the keep-alive time.
        RealConnectionPool.schedule(delegate, cleanupQueue);
        return false;
    }

    /** Closes connections idle past the keep-alive; returns when to look again, or -1 when none is left. */
    long cleanup(long now) {
        long nextRun = -1;
        for (RealConnection connection : connections) {
            synchronized (connection) {
                if (!connection.calls.isEmpty()) {
                    // A connection still carrying calls is looked at again one full keep-alive
                    // later.
                    nextRun = Math.max(nextRun, keepAliveNanos);
                    continue;
                }
                // For example, idle for 2 minutes with a 5-minute keep-alive: it is kept, and the
                // next look comes in 3 minutes.
                long idleFor = now - connection.idleAtNanos;
                if (idleFor >= keepAliveNanos || connection.noNewExchanges) {
                    connections.remove(connection);
                    Util.closeQuietly(connection.socket);
                } else {
                    nextRun = Math.max(nextRun, keepAliveNanos - idleFor);
                }
            }
        }
        // The longest wait any remaining connection needs, or -1 only when none stays in the pool.
        return nextRun;
    }
}
