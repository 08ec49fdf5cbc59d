package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The value a suspending call returns when it has suspended instead of finishing.
 */
public final class SuspendMarker {
    /**
     * Compare a call's result with this by identity to tell that it suspended.
     */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
