/*
 * Carries the audio event dispatcher that the player's audio renderer is given at construction.
 */
package app.core;

/** The player's audio renderer. */
public final class SoundRenderer {
    public final AudioEventDispatcher eventDispatcher;

    public SoundRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
