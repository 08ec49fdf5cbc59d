package app.core;

import org.json.JSONException;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

/**
 * Turns an event into the bytes a transport sends; kind 17 writes a session event as JSON.
 */
public final class EventTransformer {
    public final int kind;
    public final Object owner;

    public EventTransformer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public byte[] transform(Object event) throws JSONException {
        // Throws ClassCastException unless event is a SessionEvent.
        SessionEvent session = (SessionEvent) event;
        JSONObject json = new JSONObject()
                .put("event_type", "SESSION_START")
                .put("session_id", session.sessionId)
                .put("timestamp", session.timestamp)
                .put("data", new JSONObject(session.data));
        // Compact JSON as UTF-8, e.g. {"event_type":"SESSION_START",...}; a non-ASCII character
        // takes several bytes.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
