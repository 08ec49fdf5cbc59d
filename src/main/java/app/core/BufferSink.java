/*
 * Declares a sink contract for taking, peeking, writing sizes, emitting chunks, flushing and
 * closing.
 */
package app.core;

public interface BufferSink {
    Object take();
    Object peek();
    void close();
    void write(long size);
    void flush();
    void emit(ByteChunk byteString);
}
