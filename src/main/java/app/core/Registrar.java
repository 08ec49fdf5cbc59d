package app.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the callbacks registered with it. */
public final class Registrar {
    public final List<LocationSourceCallback> callbacks = new ArrayList<>();

    public void register(LocationSourceCallback callback) {
        // Duplicates are kept, so a callback registered twice appears twice.
        callbacks.add(callback);
    }
}
