package app.core;

/** An immutable sequence of bytes read from the wire. */
public abstract class ByteString {
}
