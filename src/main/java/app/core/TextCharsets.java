package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset text is written in unless told otherwise. */
public final class TextCharsets {
    /**
     * Always UTF-8, not the platform default charset.
     */
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
