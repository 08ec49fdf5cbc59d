package app.core;

import android.os.Bundle;

/**
 * Logs an app event to the analytics.
 */
public class EventLogger {
    public static void logEvent(Object analytics, String name) {
        ((AnalyticsBridge) analytics).logEvent("app", name, new Bundle());
    }
}
