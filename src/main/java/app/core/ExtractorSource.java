package app.core;

import java.io.IOException;

/**
 * The bytes an extractor reads from.
 */
public interface ExtractorSource {
    /** Reads up to length bytes into buffer; returns how many, or -1 at the end of the input. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
