package app.core;

import android.util.Log;

/**
 * Told whether an event was scheduled; logs the failure.
 */
public final class ScheduleCallback {
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        // A null error means the event was scheduled. Failures are only logged, never rethrown.
        if (error != null) {
            Log.e("SessionEvents", "Error sending the session event", error);
        }
    }
}
