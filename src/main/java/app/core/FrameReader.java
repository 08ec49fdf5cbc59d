package app.core;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads HTTP/2 frames (9-byte header, then the payload) and hands each to the reading task's session. */
public final class FrameReader implements Closeable {
    public static final int TYPE_SETTINGS = 4;

    private final DataInputStream in;

    public FrameReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    /** Reads one frame; returns false at the end of the stream before a frame starts. */
    public boolean nextFrame(boolean requireSettings, FrameReaderTask handler) throws IOException {
        int first = in.read();
        // End of stream only counts before a frame starts. A stream cut inside the header throws
        // EOFException.
        if (first == -1) {
            return false;
        }
        // 24-bit big-endian length: bytes 00 01 00 give 256.
        int length = (first << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
        int type = in.readUnsignedByte();
        int flags = in.readUnsignedByte();
        // The top bit is reserved, so it is masked off.
        int streamId = in.readInt() & 0x7fffffff;
        // The first frame must be SETTINGS; any other type fails.
        if (requireSettings && type != TYPE_SETTINGS) {
            throw new IOException("Expected a SETTINGS frame but was " + type);
        }
        // length is at most 16777215, and the whole payload is buffered before it is handed on.
        byte[] payload = new byte[length];
        try {
            in.readFully(payload);
        } catch (EOFException e) {
            throw new IOException("Frame payload cut short: " + length + " bytes expected", e);
        }
        handler.source.onFrame(type, flags, streamId, payload);
        return true;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
