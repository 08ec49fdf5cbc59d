package app.core;

import java.util.function.Consumer;

/** Delivers an audio event to the dispatcher's listeners; kind 4 is an audio sink error. */
public final class EventTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public EventTask(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each error listener gets the same error, in list order. A listener that throws stops the
        // ones after it.
        for (Consumer<Exception> listener : dispatcher.errorListeners) {
            listener.accept(error);
        }
    }
}
