/*
 * Asks for automatic spatialization on the builder. setSpatializationBehavior exists only from API
 * 32.
 */
package app.core;

import android.media.AudioAttributes;

/** Audio attributes from API 32. */
public final class AudioApi32 {
    private AudioApi32() {
    }

    public static void setSpatialization(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }
}
