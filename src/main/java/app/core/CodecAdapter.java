/*
 * Declares codec operations shaped like MediaCodec's buffer cycle: input slots are taken by index,
 * filled through getInputBuffer, then queued plainly or with SampleCryptoInfo. Output slots are
 * taken with a MediaCodec.BufferInfo, read through getOutputBuffer, then released or rendered at a
 * time. Callers use indexes handed out by the dequeue methods.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface CodecAdapter {
    void setOutputSurface(Surface surface);

    void releaseOutputBuffer(int index);

    ByteBuffer getInputBuffer(int index);

    void signalEndOfInputStream();

    void release();

    void setParameters(Bundle bundle);

    void setVideoScalingMode(int mode);

    void renderOutputBuffer(int index, long renderTimeNs);

    int dequeueInputBufferIndex();

    void setOnFrameRenderedListener(FrameRenderedListener listener, Handler handler);

    void flush();

    /**
     * Secure counterpart of queueInputBuffer, carrying per-sample encryption details in
     * SampleCryptoInfo.
     */
    void queueSecureInputBuffer(int index, SampleCryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    boolean registerOnBufferAvailableListener(BufferAvailableListener listener);

    MediaFormat getOutputFormat();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    ByteBuffer getOutputBuffer(int index);
}
