package app.core;

import java.util.HashMap;
import java.util.Map;

/** Session entries by key; a null value removes the entry. */
public final class SessionStore {
    public final Map<SessionKey, Object> entries = new HashMap<>();

    public synchronized void update(SessionKey key, Object value) {
        // A null value is never stored, so a present key always maps to a value. Keys match by
        // instance.
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }
}
