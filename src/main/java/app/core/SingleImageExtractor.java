package app.core;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads a whole image file as the one sample of a one-track stream of the given image type.
 */
public class SingleImageExtractor {
    public static final int RESULT_CONTINUE = 0;
    public static final int RESULT_END_OF_INPUT = -1;
    public final String mimeType;
    private TrackSink output;
    private byte[] data = new byte[4096];
    private int size;
    private boolean done;

    public SingleImageExtractor(String mimeType) {
        this.mimeType = mimeType;
    }

    public void init(TrackSink output) {
        this.output = output;
        output.format(mimeType);
        output.endTracks();
    }

    /** Reads the next chunk; at the end of the input the whole file goes out as one sample. */
    public int read(ExtractorSource input) throws IOException {
        if (done) {
            return RESULT_END_OF_INPUT;
        }
        // A full buffer doubles, 4096 to 8192 to 16384, so copies stay few.
        if (size == data.length) {
            data = Arrays.copyOf(data, size * 2);
        }
        int read = input.read(data, size, data.length - size);
        // -1 is the end of input; any other count is more bytes to keep.
        if (read != -1) {
            size += read;
            return RESULT_CONTINUE;
        }
        // The whole file leaves as one sample at time 0, and only once.
        output.sample(data, size, 0);
        done = true;
        return RESULT_END_OF_INPUT;
    }

    /** Starts over: the file is read again from its start. */
    public void seek(long position) {
        // Drops the bytes read so far; the position itself is not used.
        size = 0;
        done = false;
    }
}
