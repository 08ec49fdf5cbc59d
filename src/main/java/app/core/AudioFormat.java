package app.core;

/** The format of PCM audio a processor takes or gives. */
public final class AudioFormat {
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    /**
     * All three fields are final, so a format never changes once made.
     */
    public AudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
