/*
 * Runs a real HTTP/1.1 exchange against a LocalServer that sends one canned response and then
 * shuts its output. It checks the fixed-length body source that the codec builds from the response
 * headers. exchange connects through ConnectionFinder, writes a GET through RouteSelector and
 * returns the codec. Each test then reads the body and inspects the codec's response code, its
 * stream state and its connection. tearDown closes the server that each test started.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

public class WrappingSourceTest {
    private LocalServer server;

    @After
    public void tearDown() throws IOException {
        server.close();
    }

    /**
     * The handler reads the request head before it writes, so the client's request is consumed.
     * shutdownOutput then gives the client end of stream right after the canned bytes.
     */
    private RouteSelector exchange(String response) throws IOException {
        server = new LocalServer(socket -> {
            try {
                LocalServer.readHead(socket);
                socket.getOutputStream().write(response.getBytes(StandardCharsets.UTF_8));
                socket.shutdownOutput();
            } catch (IOException ignored) {
            }
        });
        HttpClient client = new HttpClient();
        RealConnection connection = new ConnectionFinder(client.connectionPool, server.address(), new Call(client))
                .findConnection(1000, 1000, 1000, false, false);
        RouteSelector codec = new RouteSelector(connection);
        codec.writeRequest("GET / HTTP/1.1", "Host: localhost");
        return codec;
    }

    @Test
    public void readsTheBodyToItsLength() throws IOException {
        // Content-Length 5 limits the body to "hello". The trailing ", and more" is never handed
        // out, even though the server sent it.
        RouteSelector codec = exchange("HTTP/1.1 200 OK\r\nContent-Length: 5\r\n\r\nhello, and more");
        WrappingSource body = codec.newFixedLengthSource(codec.readResponseHeaders());
        DataBuffer buffer = new DataBuffer();
        // Reads in 2-byte steps, which takes three reads of 2, 2 and 1 bytes before -1, so the
        // source must stop exactly at its length across several calls.
        while (body.read(buffer, 2) != -1) {
        }
        assertEquals("hello", buffer.readUtf8());
        assertEquals(200, codec.responseCode);
        // The same stream state 6 is expected here and after a cut-short body, so both a full read
        // and a failed read end the codec in that state.
        assertEquals(6, codec.streamState);
    }

    @Test
    public void aBodyCutShortFailsAndRetiresTheConnection() throws IOException {
        // The server announces 10 bytes but sends 5 and then ends the stream. The source hits end
        // of stream early and throws ProtocolException instead of returning -1.
        RouteSelector codec = exchange("HTTP/1.1 200 OK\r\nContent-Length: 10\r\n\r\nhello");
        WrappingSource body = codec.newFixedLengthSource(codec.readResponseHeaders());
        DataBuffer buffer = new DataBuffer();
        assertThrows(ProtocolException.class, () -> {
            while (body.read(buffer, 100) != -1) {
            }
        });
        // After the short body, the connection is flagged to take no new exchanges, so it is not
        // reused for another request.
        assertTrue(codec.connection.noNewExchanges);
        assertEquals(6, codec.streamState);
    }
}
