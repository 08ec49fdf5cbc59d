package app.core;

/**
 * Helpers for kotlin.Result values as suspended bodies receive them.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception a failed Result holds; anything else passes. */
    public static void throwOnFailure(Object result) {
        // A successful value returns normally.
        kotlin.ResultKt.throwOnFailure(result);
    }
}
