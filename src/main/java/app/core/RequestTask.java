/*
 * A Runnable that hands its stored request to the client's sender each time it runs; the attempt
 * number travels with the task.
 */
package app.core;

/** Sends one request through its client. */
public final class RequestTask implements Runnable {
    public final Request request;
    public final int attempt;
    public final ScheduledClient client;

    public RequestTask(Request request, int attempt, ScheduledClient client) {
        this.request = request;
        this.attempt = attempt;
        this.client = client;
    }

    @Override
    public void run() {
        client.sender.accept(request);
    }
}
