/*
 * Wraps each event in a TaskRunnable of kind 21 and hands it to the executor, so delivery happens
 * on the executor's thread.
 */
package app.core;

import java.util.concurrent.Executor;

/** Delivers player messages on another thread. */
public final class MessageRelay {
    public final Executor executor;

    public MessageRelay(Executor executor) {
        this.executor = executor;
    }

    public void send(Event event) {
        executor.execute(new TaskRunnable(this, 21, event));
    }
}
