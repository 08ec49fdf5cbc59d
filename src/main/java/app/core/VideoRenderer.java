/*
 * Keeps a video renderer's output surface and its event dispatcher, plus running counts of dropped
 * buffers that updateDroppedBufferCounters adds to.
 */
package app.core;

import android.view.Surface;

/**
 * A video renderer's state: the surface it draws on, who hears its events, and its dropped-buffer counts.
 */
public class VideoRenderer {
    public Surface outputSurface;
    public final VideoEventDispatcher eventDispatcher;
    public boolean firstFrameRendered;
    public int droppedInputBufferCount;
    public int droppedBufferCount;
    public int consecutiveDroppedFrameCount;
    public int maxConsecutiveDroppedFrameCount;

    public VideoRenderer(VideoEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * Adds both kinds of drop to the total and to the consecutive run, but only input drops to
     * droppedInputBufferCount, then raises the maximum run if needed: drops of 2 and 3 on a run of
     * 4 make the run 9.
     */
    public void updateDroppedBufferCounters(int droppedInputBuffers, int droppedDecoderBuffers) {
        int dropped = droppedInputBuffers + droppedDecoderBuffers;
        droppedInputBufferCount += droppedInputBuffers;
        droppedBufferCount += dropped;
        consecutiveDroppedFrameCount += dropped;
        maxConsecutiveDroppedFrameCount = Math.max(consecutiveDroppedFrameCount, maxConsecutiveDroppedFrameCount);
    }
}
