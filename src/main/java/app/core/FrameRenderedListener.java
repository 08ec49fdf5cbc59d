package app.core;

/** Told when a codec has rendered an output frame. */
public interface FrameRenderedListener {
    /**
     * Given the codec that rendered the frame, so one listener can tell codecs apart.
     */
    void onFrameRendered(CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
