package app.core;

import java.util.Map;

/**
 * An app-quality session event: the session, when it happened, and its data.
 */
public class SessionEvent {
    public final String sessionId;
    public final long timestamp;
    public final Map<String, ?> data;

    public SessionEvent(String sessionId, long timestamp, Map<String, ?> data) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        // The map is held as given, so later changes by the caller show in the event.
        this.data = data;
    }
}
