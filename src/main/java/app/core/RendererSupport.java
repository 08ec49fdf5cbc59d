package app.core;

/**
 * Packs how well a renderer supports a format into one int.
 */
public final class RendererSupport {
    private RendererSupport() {
    }

    /** Bits 0-2 the format support (4 = handled), 3-4 adaptive, 5 tunneling, 6-7 hardware acceleration. */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        // Inputs are not masked, so a value too wide for its field spills into the next. Example:
        // create(4, 2, 1, 0) = 4 | 16 | 32 = 52.
        return formatSupport | adaptiveSupport << 3 | tunnelingSupport << 5 | hardwareAcceleration << 6;
    }
}
