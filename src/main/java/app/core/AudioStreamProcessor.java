/*
 * Declares a buffer-based audio processing stage that is configured with a format, fed input
 * buffers and an end-of-stream signal, and drained through its output buffer.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioStreamProcessor {

    /**
     * One zero-capacity direct buffer in native byte order, shared by every user of the interface.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean isActive();

    AudioFormat configure(AudioFormat audioFormat) throws AudioProcessor$UnhandledAudioFormatException;

    ByteBuffer getOutput();

    void queueInput(ByteBuffer byteBuffer);

    void queueEndOfStream();

    boolean isEnded();

    void reset();

    void flush();
}
