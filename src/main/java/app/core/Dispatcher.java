package app.core;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends player analytics events, stamped with their time, to its listeners. */
public final class Dispatcher {
    public final Periods periods = new Periods();
    /**
     * Copy-on-write, so listeners can be added or removed while an event is being sent.
     */
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public long eventTimeFor(PeriodId period) {
        // Every period gets elapsedRealtime, which keeps counting through deep sleep and ignores
        // clock changes.
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, EventAction action) {
        for (EventListener listener : listeners) {
            listener.onEvent(eventTime, eventId, action.kind);
        }
    }

    /** The periods being played; current is the one playing. */
    public static final class Periods {
        public Object current;
    }

    /** Hears an analytics event. */
    public interface EventListener {
        void onEvent(long eventTime, int eventId, int action);
    }
}
