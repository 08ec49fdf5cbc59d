/*
 * Runs a connection finder against a local server. It checks that the finder opens a socket for a
 * first call and hands the pooled connection to a later call. It also checks that a pooled
 * connection whose peer closed is replaced, that canceled calls are refused, and that failures are
 * counted by kind. Each test starts its own server and the teardown closes it, so a test must set
 * the server field before anything else can throw.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

import org.junit.After;
import org.junit.Test;

public class ConnectionFinderTest {
    private final HttpClient client = new HttpClient();
    private LocalServer server;

    @After
    public void tearDown() throws IOException {
        server.close();
    }

    /**
     * Builds a new finder for each lookup over the client's shared pool, so any reuse between
     * calls can only come from the pool. The three 1000 values are passed as its timeouts.
     */
    private RealConnection find(Call call) throws IOException {
        return new ConnectionFinder(client.connectionPool, server.address(), call).findConnection(1000, 1000, 1000, false, true);
    }

    @Test
    public void connectsARouteThenReusesThePooledConnection() throws Exception {
        server = new LocalServer(socket -> { });
        Call first = new Call(client);
        RealConnection connection = find(first);
        assertTrue(connection.socket.isConnected());
        assertSame(connection, first.connection);
        // Releasing the first call's connection without events returns null here and leaves the
        // connection pooled for the second call.
        assertNull(first.releaseConnectionNoEvents());

        Call second = new Call(client);
        assertSame(connection, find(second));
        assertEquals(1, client.connectionPool.connections.size());
    }

    @Test
    public void aPooledConnectionThePeerClosedIsDroppedForANewOne() throws Exception {
        server = new LocalServer(socket -> { });
        Call first = new Call(client);
        RealConnection stale = find(first);
        first.releaseConnectionNoEvents();
        // The server closes the accepted socket, and the 100 ms pause gives the client side time
        // to see the close before the next lookup.
        server.awaitAccepted(0).close();
        Thread.sleep(100);

        RealConnection fresh = find(new Call(client));
        assertNotSame(stale, fresh);
        // The stale connection is marked for no new exchanges and its socket is closed. The pool
        // holds exactly one connection, the fresh one.
        assertTrue(stale.noNewExchanges);
        assertTrue(stale.socket.isClosed());
        assertEquals(1, client.connectionPool.connections.size());
    }

    @Test
    public void aCanceledCallGetsNoConnection() throws Exception {
        server = new LocalServer(socket -> { });
        Call call = new Call(client);
        call.canceled = true;
        assertEquals("Canceled", assertThrows(IOException.class, () -> find(call)).getMessage());
    }

    @Test
    public void failuresAreCountedByKind() throws Exception {
        server = new LocalServer(socket -> { });
        ConnectionFinder finder = new ConnectionFinder(client.connectionPool, server.address(), new Call(client));
        // A refused-stream reset and a connection shutdown each have their own counter, and the
        // general failure count ends at 2 after these four calls.
        finder.trackFailure(new StreamResetException(ErrorCode.REFUSED_STREAM));
        finder.trackFailure(new StreamResetException(ErrorCode.CANCEL));
        finder.trackFailure(new ConnectionShutdownException());
        finder.trackFailure(new IOException("reset"));
        assertEquals(1, finder.streamResetCount);
        assertEquals(1, finder.shutdownCount);
        assertEquals(2, finder.failureCount);
    }
}
