package app.core;

/**
 * The default extractor settings.
 */
public final class ExtractorDefaults {
    /**
     * One instance shared by every reader of the defaults.
     */
    public static final ReaderConfig CONFIG = new ReaderConfig();

    private ExtractorDefaults() {
    }
}
