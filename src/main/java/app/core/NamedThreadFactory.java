/*
 * Each thread it makes has the same name and sets its own process priority before running its
 * task.
 */
package app.core;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes threads with one name that run at one process priority. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // setThreadPriority applies to the calling thread, so it has to run inside the new
            // thread, not in newThread.
            Process.setThreadPriority(priority);
            runnable.run();
        }, name);
    }
}
