/*
 * A runnable that passes its message to the dispatch's receiver on whichever thread runs it; kind
 * is carried along but does not change the call.
 */
package app.core;

/** Hands a message to its dispatch's receiver. */
public final class Notifier implements Runnable {
    public final Dispatch dispatch;
    public final Message message;
    public final int kind;

    public Notifier(Dispatch dispatch, Message message, int kind) {
        this.dispatch = dispatch;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatch.receiver.accept(message);
    }
}
