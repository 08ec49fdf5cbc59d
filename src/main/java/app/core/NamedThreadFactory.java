package app.core;

import java.util.concurrent.ThreadFactory;

/** Makes threads with one name and priority. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(priority + Thread.NORM_PRIORITY);
        return thread;
    }
}
