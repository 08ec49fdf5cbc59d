/*
 * A runnable that appends one line to the transport's breadcrumbs when run.
 */
package app.core;

/** Writes one breadcrumb to the transport's log. */
public final class LogEventTask implements Runnable {
    public final PersistentTransport transport;
    public final long timestamp;
    public final String message;
    public final int kind;

    public LogEventTask(PersistentTransport transport, long timestamp, String message, int kind) {
        this.transport = transport;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The line is the timestamp, a space and the message, e.g. 42 and "start" give "42 start";
        // kind is not part of it.
        transport.breadcrumbs.add(timestamp + " " + message);
    }
}
