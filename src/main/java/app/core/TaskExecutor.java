/*
 * Holds one lazily made instance whose Handler posts runnables to the main thread's looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's executor for work that must run on the main thread.
 */
public final class TaskExecutor {
    /**
     * Volatile so that the unlocked first check sees a fully built instance.
     */
    private static volatile TaskExecutor instance;
    public final Handler delegate = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                // Checked again under the lock so that racing callers make only one instance.
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void postToMainThread(Runnable task) {
        delegate.post(task);
    }
}
