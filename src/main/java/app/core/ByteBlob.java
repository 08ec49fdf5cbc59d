package app.core;

import java.util.Arrays;

/** An immutable copy of bytes, equal to another with the same bytes. */
public final class ByteBlob {
    private final byte[] bytes;

    private ByteBlob(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies the first length bytes. */
    public static ByteBlob create(int length, byte[] bytes) {
        // Copies, so later writes to bytes do not change the blob; a length past the array pads
        // with zeros.
        return new ByteBlob(Arrays.copyOf(bytes, length));
    }

    public byte[] toByteArray() {
        // Hands out a copy, so the blob stays immutable.
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteBlob && Arrays.equals(bytes, ((ByteBlob) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
