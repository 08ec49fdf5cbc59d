/*
 * Drives the controller's focus-change listener by hand, drains the main looper after each change,
 * and then reads the volume, play state and focus state the controller pushed onto a plain player.
 * The controller must be assigned onto the player before any change is sent, since that is the
 * link the player uses.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusControllerTest {
    private final PlayerController player = new PlayerController();
    private final AudioFocusController controller =
            new AudioFocusController(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), new PlayerRef(player));

    /**
     * The controller was given a handler on the main looper, so idling that looper is what lets a
     * focus change take effect before the assertions run.
     */
    private void focusChange(int change) {
        controller.focusChangeListener.onAudioFocusChange(change);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void focusChangesSetThePlayersVolumeAndPlayState() {
        player.volume = 0.5f;
        player.audioFocusController = controller;

        focusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking scales the player's volume of 0.5 down to 0.1, a factor of 0.2. Regaining focus
        // restores the full 0.5 and sets the player to play when ready.
        assertEquals(0.1f, player.appliedVolume, 1e-6f);
        focusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(0.5f, player.appliedVolume, 1e-6f);
        assertTrue(player.playWhenReady);
        focusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.playWhenReady);
        // A transient loss pauses the player and leaves the controller in focus state 3.
        assertEquals(3, controller.focusState);
    }

    @Test
    public void requestingFocusResetsTheStateAndPlaysWhenReady() {
        player.audioFocusController = controller;
        focusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(1, controller.focusState);
        // After a full loss has set focus state 1, requesting focus returns 1 and puts the state
        // back to 0.
        assertEquals(1, controller.requestFocus(2, true));
        assertEquals(0, controller.focusState);
    }
}
