package app.core;

import android.os.Bundle;

/**
 * Logs an app event to the analytics.
 */
public class EventLogger {
    /** Where this logger's events go as crash-report breadcrumbs. */
    public PersistentTransport transport;

    /**
     * analytics must be an AnalyticsBridge, else ClassCastException. Every event goes under "app"
     * with an empty bundle.
     */
    public static void logEvent(Object analytics, String name) {
        ((AnalyticsBridge) analytics).logEvent("app", name, new Bundle());
    }
}
