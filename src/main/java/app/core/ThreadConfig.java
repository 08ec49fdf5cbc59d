package app.core;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

/** Makes threads that run with a process priority and, when given, a StrictMode policy. */
public final class ThreadConfig implements ThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Priority and policy are not set on the Thread itself; only the wrapper receives this
        // factory.
        return new Thread(new TaskRunnable(this, 16, runnable));
    }
}
