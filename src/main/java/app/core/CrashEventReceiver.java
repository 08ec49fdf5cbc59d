package app.core;

import android.os.Bundle;

/**
 * Takes the analytics event that goes with a crash report.
 */
public interface CrashEventReceiver {
    void onCrashEvent(Bundle bundle);
}
