/*
 * Tracks an integer audio-focus state for one player and turns it into a volume multiplier: state
 * 4 ducks to 0.2, and every other state plays at 1.0. When the multiplier changes, setFocusState
 * pushes the player's volume times that multiplier to the PlayerController behind the PlayerRef.
 * requestFocus calls abandonFocus and then resets the state to 0. The AudioManager is fetched only
 * while abandoning on releases below API 26.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusController {
    public final ValueSupplier audioManager;
    public float duckVolume = 1.0f;
    public final FocusChangeListener focusChangeListener;
    public PlayerRef listener;
    public int focusState;

    public AudioFocusController(Context context, Handler handler, PlayerRef playerRef) {
        this.audioManager = SharedUtils.doubleCheck(new ContextServiceFactory(context, 0));
        this.listener = playerRef;
        this.focusChangeListener = new FocusChangeListener(this, handler);
        this.focusState = 0;
    }

    public final void abandonFocus() {
        int i = this.focusState;
        if (i != 1 && i != 0 && PlatformInfo.sdkInt < 26) {
            ((AudioManager) this.audioManager.getValue()).abandonAudioFocus(this.focusChangeListener);
        }
    }

    public final int requestFocus(int i, boolean z) {
        abandonFocus();
        setFocusState(0);
        return 1;
    }

    public final void setFocusState(int i) {
        if (this.focusState != i) {
            this.focusState = i;
            // For example, a player volume of 0.5 in state 4 becomes 0.5 × 0.2 = 0.1, and leaving
            // state 4 restores 0.5.
            float f = i == 4 ? 0.2f : 1.0f;
            if (this.duckVolume != f) {
                this.duckVolume = f;
                PlayerRef playerRef = this.listener;
                if (playerRef != null) {
                    PlayerController playerController = playerRef.controller;
                    playerController.setPlayerVolume(1, 2, playerController.volume * playerController.audioFocusController.duckVolume);
                }
            }
        }
    }
}
