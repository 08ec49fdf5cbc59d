package app.core;

import android.os.Bundle;

/**
 * Where analytics events go: origin, event name and parameters.
 */
public interface AnalyticsBridge {
    /**
     * One call per event; the bundle carries the event's parameters.
     */
    void logEvent(String origin, String name, Bundle params);
}
