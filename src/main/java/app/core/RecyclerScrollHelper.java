/*
 * Holds click haptics for list items. The constructor records whether haptics are on and, when
 * haptic composition is supported and a vibrator is given, which of the eight candidate primitive
 * ids the vibrator supports. The feedback methods play standard haptic constants on a view, and
 * resetScroll jumps a list to its first item.
 */
package app.core;

import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/** Click haptics for list items: whether they are on, and which vibration primitives the device plays. */
public final class RecyclerScrollHelper implements TouchTargetHandler {
    /**
     * Candidate ids are probed one by one in the constructor, and only those reported as supported
     * end up in supportedPrimitives.
     */
    private static final int[] PRIMITIVES = {1, 2, 3, 4, 5, 6, 7, 8};

    public final Set<Integer> supportedPrimitives = new HashSet<>();
    private final boolean hapticsEnabled;

    public RecyclerScrollHelper(Vibrator vibrator, boolean hapticsEnabled) {
        this.hapticsEnabled = hapticsEnabled;
        // With the flag off or no vibrator, the set stays empty.
        if (FeatureFlags.supportsHapticComposition && vibrator != null) {
            for (int primitive : PRIMITIVES) {
                if (vibrator.areAllPrimitivesSupported(primitive)) {
                    supportedPrimitives.add(primitive);
                }
            }
        }
    }

    public boolean isHapticsEnabled() {
        return hapticsEnabled;
    }

    public void performPrimaryFeedback(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public void performSecondaryFeedback(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
    }

    /** Scrolls the list back to its first item. */
    public void resetScroll(RecyclerView view) {
        // scrollToPosition jumps straight there without a smooth scroll.
        view.scrollToPosition(0);
    }
}
