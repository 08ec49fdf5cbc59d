/*
 * Wraps a VibrationEffect composition so that only primitives in the supported set reach it.
 * Unsupported ids are dropped without notice. hasPrimitives records whether anything was added, so
 * a caller can tell when the composition is still empty.
 */
package app.core;

import android.os.VibrationEffect;

import java.util.Set;

/** Adds vibration primitives to a composition, skipping those the device does not play. */
public final class HapticComposer {
    private final VibrationEffect.Composition composition;
    private final Set<Integer> supportedPrimitives;
    public boolean hasPrimitives;

    public HapticComposer(VibrationEffect.Composition composition, Set<Integer> supportedPrimitives) {
        this.composition = composition;
        this.supportedPrimitives = supportedPrimitives;
    }

    public HapticComposer addPrimitive(int primitiveId, float scale) {
        if (supportedPrimitives.contains(primitiveId)) {
            composition.addPrimitive(primitiveId, scale);
            hasPrimitives = true;
        }
        return this;
    }
}
