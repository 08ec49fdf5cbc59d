/*
 * Declares the reading operations of a protobuf wire-format decoder as abstract methods and leaves
 * the byte source to subclasses. The buffer and tag fields are state that subclasses can use. It
 * covers scalar, string and byte reads, tag checks, field skipping and limits for nested reads.
 */
package app.core;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public abstract class ProtoReader {
    public Object buffer;
    public int tag;

    /**
     * This method, like pushLimit, is declared to throw InvalidProtocolBufferException, the
     * protobuf failure for malformed input; the read methods throw the broader IOException.
     */
    public abstract void checkLastTagWas(int expectedTag) throws InvalidProtocolBufferException;
    public abstract boolean isAtEnd() throws IOException;
    public abstract void popLimit(int oldLimit);
    public abstract int getTotalBytesRead();
    public abstract boolean readBool() throws IOException;
    public abstract long readUInt64() throws IOException;
    public abstract double readDouble() throws IOException;
    public abstract int readEnum() throws IOException;
    public abstract String readString() throws IOException;
    public abstract String readStringRequireUtf8() throws IOException;
    public abstract float readFloat() throws IOException;
    public abstract int readInt32() throws IOException;
    public abstract long readInt64() throws IOException;
    public abstract ByteString readBytes() throws IOException;
    public abstract int readFixed32() throws IOException;
    public abstract long readFixed64() throws IOException;
    public abstract int readRawVarint32() throws IOException;
    public abstract int readUInt32() throws IOException;
    public abstract int readSFixed32() throws IOException;
    public abstract int readSInt32() throws IOException;
    public abstract long readSFixed64() throws IOException;
    public abstract long readSInt64() throws IOException;
    /**
     * What pushLimit returns has the same int form as popLimit's oldLimit parameter, so the two
     * calls pair up: save the returned value and pass it to popLimit when the nested read is done.
     */
    public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

    public abstract boolean skipField(int tag) throws IOException;
}
