package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Hands each update event to the listeners added to it. */
public final class UpdateNotifier {
    /**
     * Copy-on-write, so a listener added or removed mid-dispatch leaves the current loop
     * unchanged.
     */
    public final List<Consumer<UpdateEvent>> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(UpdateEvent event) {
        for (Consumer<UpdateEvent> listener : listeners) {
            // A listener that throws stops the later ones from hearing this event.
            listener.accept(event);
        }
    }
}
