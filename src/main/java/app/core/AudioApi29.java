/*
 * Lets any app capture the audio built from this builder. setAllowedCapturePolicy exists only from
 * API 29.
 */
package app.core;

import android.media.AudioAttributes;

/** Audio attributes from API 29. */
public final class AudioApi29 {
    private AudioApi29() {
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
