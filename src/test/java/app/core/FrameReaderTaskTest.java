/*
 * Runs FrameReaderTask against a loopback socket that sends prepared frames and then ends its
 * output. Each run must return HandledResult.INSTANCE and leave the socket closed. The session
 * records the frames it read, two close codes and any failure. A stream that opens with a type-4
 * frame ends with codes 1 and 9, while one that opens with a type-0 frame ends with code 2 for
 * both and a failure message naming SETTINGS.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;

import org.junit.After;
import org.junit.Test;

public class FrameReaderTaskTest {
    private LocalServer server;

    @After
    public void tearDown() throws IOException {
        // server is assigned in readAll, which every test calls, so it is set by the time this
        // runs.
        server.close();
    }

    /**
     * Builds an HTTP/2 frame: a 24-bit length whose top byte is zero, a type byte, a flags byte of
     * zero and a 32-bit stream id, then payloadLength zero bytes. Lengths above 65535 would not
     * fit the short.
     */
    private static byte[] frame(int type, int streamId, int payloadLength) {
        return ByteBuffer.allocate(9 + payloadLength).put((byte) 0).putShort((short) payloadLength)
                .put((byte) type).put((byte) 0).putInt(streamId).array();
    }

    private Http2Session readAll(byte[]... frames) throws IOException {
        server = new LocalServer(socket -> {
            try {
                for (byte[] frame : frames) {
                    socket.getOutputStream().write(frame);
                }
                // Shutting down output gives the reader end-of-stream after the last frame, so the
                // task finishes instead of blocking.
                socket.shutdownOutput();
            } catch (IOException ignored) {
            }
        });
        Socket socket = server.connect();
        Http2Session session = new Http2Session(socket);
        assertSame(HandledResult.INSTANCE, new FrameReaderTask(session, new FrameReader(socket.getInputStream())).run());
        assertTrue(socket.isClosed());
        return session;
    }

    @Test
    public void readsFramesToTheEndThenClosesWithNoError() throws IOException {
        Http2Session session = readAll(frame(4, 0, 6), frame(0, 1, 3));
        assertEquals(2, session.frames.size());
        // The recorded entries line up with the frames sent: 4 is the first frame's type and 1 is
        // the second frame's stream id.
        assertEquals(4, session.frames.get(0)[0]);
        assertEquals(1, session.frames.get(1)[2]);
        assertEquals(1, session.connectionCode);
        assertEquals(9, session.streamCode);
    }

    @Test
    public void aMissingSettingsPrefaceClosesWithProtocolError() throws IOException {
        Http2Session session = readAll(frame(0, 1, 3));
        assertEquals(2, session.connectionCode);
        assertEquals(2, session.streamCode);
        assertTrue(session.failure.getMessage().contains("SETTINGS"));
    }
}
