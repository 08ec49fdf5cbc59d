/*
 * Runs a pool's housekeeping on one background thread: schedule runs the task now and, while
 * runOnce returns a delay of zero or more nanoseconds, runs it again after that delay; a negative
 * delay stops it.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs a connection pool's housekeeping tasks on a background thread. */
public final class RealConnectionPool {
    /**
     * A daemon thread does not keep the JVM from exiting.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ConnectionPool cleanup");
        thread.setDaemon(true);
        return thread;
    });

    public static void schedule(RealConnectionPool pool, Task task) {
        pool.executor.execute(() -> {
            long delay = task.runOnce();
            if (delay >= 0) {
                pool.executor.schedule(() -> schedule(pool, task), delay, TimeUnit.NANOSECONDS);
            }
        });
    }
}
