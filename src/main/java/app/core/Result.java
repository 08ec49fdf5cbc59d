package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;

/** A result and its value; also cancels a scope with a cause. */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    /** Cancels the scope's job with the given cause. */
    public static void cancel(Scope scope, CancellationException cause) {
        // Throws IllegalStateException when the scope's context has no Job.
        CoroutineScopeKt.cancel(scope, cause);
    }
}
