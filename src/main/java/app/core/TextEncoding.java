package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The text encoding used unless another is given. */
public final class TextEncoding {
    /**
     * Always UTF-8, independent of the platform default charset.
     */
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextEncoding() {
    }
}
