package app.core;

/**
 * Content received from a paste, a drop or a keyboard.
 */
public final class ContentPayload {
    /**
     * Wraps the platform payload and adds no state of its own.
     */
    public final PlatformContentPayload payload;

    public ContentPayload(PlatformContentPayload payload) {
        this.payload = payload;
    }
}
