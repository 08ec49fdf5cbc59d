package app.core;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** The dispatcher that runs on the main thread's looper. */
public final class MainDispatcherHolder {
    /**
     * Every task is posted to the main looper, even when already on the main thread; nothing runs
     * inline.
     */
    public static final CoroutineDispatcher dispatcher =
            ExecutorsKt.from(runnable -> new Handler(Looper.getMainLooper()).post(runnable));

    private MainDispatcherHolder() {
    }
}
