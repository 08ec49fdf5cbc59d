package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Precondition helpers: each returns normally or throws, and never substitutes a value.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty is true for null as well as for "", so both throw.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws when a value that must be there is null. */
    public static void notNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A scope for a list screen: its own job, so one failing task does not end the others, running
     * on the main thread.
     */
    public static Scope createScope(TileHost host) {
        Handler main = new Handler(Looper.getMainLooper());
        // SupervisorJob stops one child's failure from cancelling its siblings, and posting
        // through the Handler runs every task on the main looper.
        return new Scope(SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(main::post)));
    }

    /**
     * Throws IllegalStateException, where checkArgument throws IllegalArgumentException.
     */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
