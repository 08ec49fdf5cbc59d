package app.core;

import android.view.ContentInfo;

/**
 * Content received, held in the platform's own form.
 */
public final class PlatformContentPayload {
    /**
     * ContentInfo exists only from API 31, so this class is usable only there.
     */
    public final ContentInfo info;

    public PlatformContentPayload(ContentInfo info) {
        this.info = info;
    }
}
