package app.core;

import java.io.IOException;

/**
 * Reads media samples out of an input and hands them to a track sink.
 */
public interface SampleExtractor {
    /**
     * Called before read, so extracted samples have a sink to go to.
     */
    void init(TrackSink output);

    int read(ExtractorSource input) throws IOException;

    void seek(long position);

    void release();
}
