/*
 * Pairs an executor with the consumer that sends each request; defaultMode is one static value
 * shared by all instances and starts at 0.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Sends requests on its executor. */
public final class ScheduledClient {
    public static int defaultMode = 0;
    public final Executor executor;
    public final Consumer<Request> sender;

    public ScheduledClient(Executor executor, Consumer<Request> sender) {
        this.executor = executor;
        this.sender = sender;
    }
}
