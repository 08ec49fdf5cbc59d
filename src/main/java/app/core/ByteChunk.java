package app.core;

/** An immutable run of bytes. */
public final class ByteChunk {
}
