package app.core;

import java.io.IOException;

/** Encodes one value into the writer it is handed. */
public interface ValueEncoder {
    /**
     * Writes the value into writer; failures come out as IOException.
     */
    void encode(Object value, Object writer) throws IOException;
}
