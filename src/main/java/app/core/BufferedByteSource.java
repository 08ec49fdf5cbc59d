package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads a raw source through a buffer, so that lines can be read and the end seen ahead. */
public final class BufferedByteSource implements ByteSource {
    public final ByteSource source;
    private final DataBuffer buffer = new DataBuffer();

    public BufferedByteSource(ByteSource source) {
        this.source = source;
    }

    /** A buffered source over a stream, such as a socket's. */
    public static BufferedByteSource of(InputStream in) {
        StreamTimeout timeout = new StreamTimeout();
        return new BufferedByteSource(new ByteSource() {
            @Override
            public long read(DataBuffer sink, long byteCount) {
                // Reads at most 8192 bytes per call, whatever byteCount asks for.
                byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
                int n;
                try {
                    n = in.read(bytes);
                } catch (IOException e) {
                    // Rethrows the checked IOException unchanged, although read declares none.
                    throw BufferedByteSource.<RuntimeException>sneakyThrow(e);
                }
                // A read of 0 or -1 writes nothing; -1 is passed on as the end of the source.
                if (n > 0) {
                    sink.write(bytes, 0, n);
                }
                return n;
            }

            @Override
            public StreamTimeout timeout() {
                return timeout;
            }
        });
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        // Refills only when the buffer is empty; -1 comes only when both buffer and source are
        // spent.
        if (buffer.size() == 0 && source.read(buffer, 8192) == -1) {
            return -1;
        }
        return buffer.readTo(sink, byteCount);
    }

    /** True when no byte is buffered and the source has ended. */
    public boolean exhausted() throws IOException {
        // This can block, because it reads up to 8192 bytes ahead to see whether more comes.
        return buffer.size() == 0 && source.read(buffer, 8192) == -1;
    }

    /** Reads one line without its CR LF; throws at the end of the source. */
    public String readLine() throws IOException {
        int newline;
        while ((newline = buffer.indexOf((byte) '\n')) == -1) {
            if (source.read(buffer, 8192) == -1) {
                // A last line with no newline throws instead of being returned.
                throw new EOFException("unexpected end of stream");
            }
        }
        String line = buffer.readUtf8(newline + 1);
        // The line includes its newline here; "ab" followed by CR LF and "ab" followed by LF both
        // give "ab".
        return line.endsWith("\r\n") ? line.substring(0, line.length() - 2) : line.substring(0, line.length() - 1);
    }

    @Override
    public StreamTimeout timeout() {
        return source.timeout();
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
