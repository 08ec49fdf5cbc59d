package app.core;

import java.util.HashMap;
import java.util.Map;

/** The state of a connected client: its registered listeners by key. */
public final class ClientState {
    /**
     * Keys match by ListenerKey's equals and hashCode, with one listener per key; a later put
     * replaces the earlier one.
     */
    public final Map<ListenerKey, Object> listeners = new HashMap<>();
}
