package app.core;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A growable byte buffer: bytes are written at its end and read from its start. */
public final class DataBuffer {
    private byte[] data = new byte[256];
    private int start;
    private int end;

    public long size() {
        return end - start;
    }

    public void write(byte[] bytes, int offset, int count) {
        // The array grows only when the write would pass its end, even if space freed at the start
        // could hold the bytes.
        if (end + count > data.length) {
            // The new array is double the old or just big enough, and read bytes are dropped. For
            // 256 capacity, 200 unread and a write of 100, it becomes 512.
            byte[] grown = new byte[Math.max(data.length * 2, end - start + count)];
            System.arraycopy(data, start, grown, 0, end - start);
            end -= start;
            start = 0;
            data = grown;
        }
        System.arraycopy(bytes, offset, data, end, count);
        end += count;
    }

    /** Moves count bytes from the start of this buffer to the end of the sink. */
    public long readTo(DataBuffer sink, long count) {
        // Reads at most what is there, so count may exceed size. After min, the value fits an int.
        int n = (int) Math.min(count, size());
        sink.write(data, start, n);
        start += n;
        return n;
    }

    public int indexOf(byte b) {
        for (int i = start; i < end; i++) {
            if (data[i] == b) {
                // The index is relative to start, so it can be passed straight to a read.
                return i - start;
            }
        }
        return -1;
    }

    public String readUtf8(long count) {
        int n = (int) Math.min(count, size());
        String text = new String(data, start, n, StandardCharsets.UTF_8);
        start += n;
        return text;
    }

    public String readUtf8() {
        return readUtf8(size());
    }

    public byte[] readByteArray() {
        byte[] bytes = Arrays.copyOfRange(data, start, end);
        start = end;
        return bytes;
    }
}
