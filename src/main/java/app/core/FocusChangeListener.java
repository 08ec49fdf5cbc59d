/*
 * Turns platform audio focus changes into controller focus states and player commands. Each
 * callback is posted to the handler, so this class touches the controller only on that handler's
 * thread. The player, if there is one, is reached through the controller's listener.
 */
package app.core;

import android.media.AudioManager;
import android.os.Handler;

/**
 * Takes platform audio focus changes to the controller on its handler. Focus states: 1 none,
 * 2 held, 3 lost for a while, 4 lost for a while but may duck.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    private final AudioFocusController controller;
    private final Handler handler;

    public FocusChangeListener(AudioFocusController controller, Handler handler) {
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        handler.post(() -> handleFocusChange(focusChange));
    }

    private void handleFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // On gain, state 2 is set before command 1 is sent to the player.
                controller.setFocusState(2);
                playerCommand(1);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // On permanent loss, the player gets -1 first; then focus is abandoned and the
                // state goes back to 1.
                playerCommand(-1);
                controller.abandonFocus();
                controller.setFocusState(1);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // On a duckable loss only the state changes, and no command is sent.
                controller.setFocusState(4);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                playerCommand(0);
                controller.setFocusState(3);
                break;
            // Any other code, such as the transient gain kinds, is ignored.
            default:
                break;
        }
    }

    private void playerCommand(int command) {
        PlayerRef playerRef = controller.listener;
        // With no listener the command is dropped, but the caller has still updated the focus
        // state.
        if (playerRef != null) {
            playerRef.controller.executePlayerCommand(command);
        }
    }
}
