package app.core;

import android.util.Log;

/** Logs billing client failures under the given tag. */
public final class BillingLogger {
    private BillingLogger() {
    }

    public static void log(String tag) {
        // Logs only this fixed message; the tag tells which caller failed.
        Log.w(tag, "Billing client call failed");
    }
}
