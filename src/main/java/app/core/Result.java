package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;

public final class Result {
    private Result() {
    }

    /** Cancels the scope's job with the given cause. */
    public static void cancel(Scope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
