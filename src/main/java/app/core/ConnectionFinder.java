/*
 * Finds a connection for one call and returns it only once it passes a health check. The call's
 * current connection is kept if it still takes new exchanges and points to the same host and port.
 * Otherwise the pool is searched; if that fails, a route is chosen, a new connection is opened,
 * and the pool is searched again. pendingRoute, routeSelection and routeSelector persist across
 * calls, so a later call continues through the same routes. trackFailure updates the three
 * counters, and findConnection zeroes them whenever it has to look beyond the call's current
 * connection.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

public final class ConnectionFinder {
    public final ConnectionPool connectionPool;
    public final Address address;
    public final Call call;
    /**
     * failureCount, shutdownCount and streamResetCount are only incremented in trackFailure and
     * only reset inside findConnection.
     */
    public int failureCount;
    /**
     * Holds a route that was connected but not used because a pooled connection won; the next
     * attempt uses it before consulting the selector.
     */
    public Route pendingRoute;
    public int shutdownCount;
    public int streamResetCount;
    public RouteSelector routeSelector;
    public RouteSelection routeSelection;

    public ConnectionFinder(ConnectionPool connectionPool, Address address, Call call) {
        this.connectionPool = connectionPool;
        this.address = address;
        this.call = call;
    }

    public final RealConnection findConnection(int connectTimeout, int readTimeout, int writeTimeout, boolean retryOnFailure, boolean doExtensiveChecks) throws IOException {
        while (true) {
            // Cancellation is checked at the start of every retry of the loop.
            if (this.call.canceled) {
                throw new IOException("Canceled");
            }
            RealConnection realConnection = this.call.connection;
            // Leaving this block early means realConnection already holds the connection to check.
            found:
            {
                if (realConnection != null) {
                    Socket socket = null;
                    // Under the connection's lock, the call drops a connection that refuses new
                    // exchanges or whose URL differs in port or host; the returned socket is
                    // closed later, outside the lock.
                    synchronized (realConnection) {
                        if (realConnection.noNewExchanges) {
                            socket = this.call.releaseConnectionNoEvents();
                        } else {
                            Url url = realConnection.route.address.url;
                            Url url2 = this.address.url;
                            boolean sameHostAndPort = true;
                            if (url.port != url2.port || !MathUtils.equal(url.host, url2.host)) {
                                sameHostAndPort = false;
                            }
                            if (!sameHostAndPort) {
                                socket = this.call.releaseConnectionNoEvents();
                            }
                        }
                    }
                    // A connection still attached means it was kept, so no socket may have been
                    // released.
                    if (this.call.connection != null) {
                        if (socket != null) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        break found;
                    } else if (socket != null) {
                        Util.closeQuietly(socket);
                    }
                }
                // Counters restart only when the call's own connection could not be reused.
                this.streamResetCount = 0;
                this.shutdownCount = 0;
                this.failureCount = 0;
                Call call = this.call;
                ConnectionPool connectionPool = this.connectionPool;
                // First pool lookup, made before any route is known, passes no route list.
                if (connectionPool.callAcquirePooledConnection(this.address, call, null, false)) {
                    realConnection = call.connection;
                    break found;
                }
                // The route comes from pendingRoute, else the next entry of the current selection,
                // else a new selection. arrayList is non-null only in the new-selection branch, so
                // only then do the later lookups receive a route list.
                Route route = this.pendingRoute;
                ArrayList arrayList;
                if (route != null) {
                    this.pendingRoute = null;
                    arrayList = null;
                } else if (this.routeSelection == null || !this.routeSelection.hasNext()) {
                    if (this.routeSelector == null) {
                        RouteSelector routeSelector = new RouteSelector(this.address, this.call.client.routeDatabase, this.call);
                        this.routeSelector = routeSelector;
                    }
                    RouteSelection routeSelection = this.routeSelector.next();
                    this.routeSelection = routeSelection;
                    arrayList = routeSelection.routes;
                    if (this.call.canceled) {
                        throw new IOException("Canceled");
                    }
                    // Second pool lookup, now given the routes of the new selection.
                    if (connectionPool.callAcquirePooledConnection(this.address, call, arrayList, false)) {
                        realConnection = call.connection;
                        break found;
                    }
                    if (!routeSelection.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    ArrayList list = routeSelection.routes;
                    // Takes the route at nextIndex and advances it; with nextIndex 0 the first
                    // route is used and nextIndex becomes 1.
                    int index = routeSelection.nextIndex;
                    routeSelection.nextIndex = index + 1;
                    route = (Route) list.get(index);
                } else {
                    RouteSelection selection = this.routeSelection;
                    if (!selection.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    ArrayList routes = selection.routes;
                    int index = selection.nextIndex;
                    selection.nextIndex = index + 1;
                    arrayList = null;
                    route = (Route) routes.get(index);
                }
                realConnection = new RealConnection(route);
                // The connection in progress is exposed on the call only while connect runs;
                // finally clears it even if connect throws.
                this.call.connectionToCancel = realConnection;
                try {
                    realConnection.connect(connectTimeout, readTimeout, writeTimeout, retryOnFailure, this.call);
                } finally {
                    this.call.connectionToCancel = null;
                }
                this.call.client.routeDatabase.connected(route);
                // Last pool lookup passes true. If it succeeds, the pooled connection is used, the
                // new socket is closed, and its route is saved as pendingRoute.
                if (connectionPool.callAcquirePooledConnection(this.address, call, arrayList, true)) {
                    RealConnection pooledConnection = call.connection;
                    this.pendingRoute = route;
                    Util.closeQuietly(realConnection.socket);
                    realConnection = pooledConnection;
                } else {
                    // Otherwise the new connection is added to the pool, cleanup is scheduled, and
                    // the call acquires it, all under the connection's lock.
                    synchronized (realConnection) {
                        ((ConcurrentLinkedQueue) connectionPool.connections).add(realConnection);
                        RealConnectionPool.schedule(connectionPool.delegate, connectionPool.cleanupQueue);
                        call.acquireConnection(realConnection);
                    }
                }
            }
            if (realConnection.isHealthy(doExtensiveChecks)) {
                return realConnection;
            }
            // An unhealthy connection is barred from new exchanges, so the check at the top of the
            // loop releases it on the next pass.
            realConnection.noNewExchanges();
            // The loop ends with an error only when there is no pendingRoute, the current
            // selection is used up and the selector has nothing left; otherwise it retries.
            if (this.pendingRoute == null) {
                RouteSelection selection = this.routeSelection;
                boolean exhausted = selection != null && !selection.hasNext();
                if (exhausted) {
                    RouteSelector selector = this.routeSelector;
                    if (selector != null && !selector.hasNext()) {
                        throw new IOException("exhausted all routes");
                    }
                }
            }
        }
    }

    /**
     * Each failure clears pendingRoute. Stream resets with HTTP/2 code REFUSED_STREAM, connection
     * shutdowns and all other failures are counted separately.
     */
    public final void trackFailure(IOException iOException) {
        this.pendingRoute = null;
        if (!(iOException instanceof StreamResetException) || ((StreamResetException) iOException).errorCode != ErrorCode.REFUSED_STREAM) {
            // i is 1 only for a ConnectionShutdownException. A StreamResetException with any code
            // other than REFUSED_STREAM therefore counts toward failureCount.
            int i = 0;
            if (iOException instanceof ConnectionShutdownException) {
                i = 1;
            }
            if (i != 0) {
                this.shutdownCount++;
                return;
            } else {
                this.failureCount++;
                return;
            }
        }
        this.streamResetCount++;
    }
}
