/*
 * Copies the bytes on construction and again on each toByteArray, so no caller can reach the array
 * it holds.
 */
package app.core;

/**
 * An immutable run of bytes.
 */
public final class ByteChunk {
    private final byte[] bytes;

    public ByteChunk(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
