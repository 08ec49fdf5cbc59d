package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Hands audio errors to the listeners on the player's handler. */
public final class AudioEventDispatcher {
    public final Object handler;
    /**
     * Copy-on-write, so listeners can be added while an error is being handed out.
     */
    public final List<Consumer<Exception>> errorListeners = new CopyOnWriteArrayList<>();

    public AudioEventDispatcher(Object handler) {
        this.handler = handler;
    }
}
