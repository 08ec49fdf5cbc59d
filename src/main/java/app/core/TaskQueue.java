package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Hands each posted event to the listeners added to the queue. */
public final class TaskQueue {
    public final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public void post(Object event) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(event);
        }
    }
}
