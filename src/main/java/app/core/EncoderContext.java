package app.core;

import java.io.IOException;

/** The writer a ValueEncoder is handed: takes each field of the value under its key. */
public interface EncoderContext {
    /**
     * Returns an EncoderContext, so the adds for one value can be chained.
     */
    EncoderContext add(FieldKey key, Object value) throws IOException;
}
