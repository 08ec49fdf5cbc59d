/*
 * Static helpers: a Kotlin lazy with its thread-safety mode chosen by number, null-safe equality
 * under two names, and an int clamp.
 */
package app.core;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Mode counts from 1: 1 synchronized, 2 publication, 3 none.
     */
    public static Lazy lazy(int mode, Function0 initializer) {
        // The number indexes the enum's declaration order, so 0 or anything above 3 throws
        // ArrayIndexOutOfBoundsException.
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int clamp(int value, int min, int max) {
        // The min test comes first, so when min exceeds max the result is min, e.g. clamp(5, 10,
        // 3) gives 10.
        return value < min ? min : value > max ? max : value;
    }
}
