package app.core;

/** Sends a bare signal code. */
public final class SenderSignals {
    private SenderSignals() {
    }

    public static void send(Sender sender, int signal) {
        sender.send(new SimpleRequest(signal));
    }
}
