/*
 * Static entry points that take untyped blocks, cast them to two-argument functions and start
 * coroutines. launch hands the mask on unchanged to CoroutineLauncher, while withContext calls the
 * kotlinx builder directly.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Starts coroutines from code that calls the builders directly; launches go through CoroutineLauncher. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        // A block that is not a Function2 throws ClassCastException here, before anything is
        // launched.
        return CoroutineLauncher.launch(scope, context, (Function2) block, mask);
    }

    public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }
}
