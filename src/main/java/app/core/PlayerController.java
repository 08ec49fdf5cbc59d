package app.core;

/**
 * The player as audio focus drives it: its own volume, the volume applied to its audio track
 * (own volume times the focus duck volume) and whether it plays when ready.
 */
public final class PlayerController {
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int MSG_SET_VOLUME = 2;

    public float volume = 1.0f;
    /**
     * Starts at full volume; only setPlayerVolume's audio volume message changes it.
     */
    public float appliedVolume = 1.0f;
    public boolean playWhenReady = true;
    public AudioFocusController audioFocusController;

    public void setPlayerVolume(int trackType, int messageType, Object payload) {
        if (trackType == TRACK_TYPE_AUDIO && messageType == MSG_SET_VOLUME) {
            // Other track types or messages are ignored; the payload must be a Float, or the cast
            // throws.
            appliedVolume = (Float) payload;
        }
    }

    /** Command 1 plays when ready; 0 (wait for focus) and -1 (do not play) pause. */
    public void executePlayerCommand(int command) {
        playWhenReady = command == 1;
    }
}
