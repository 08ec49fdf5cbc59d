package app.core;

import android.util.Log;

public final class CrashReporter {
	// Records a caught, non-fatal error in the log.
	public static void report(Throwable error) {
		Log.e("CrashReporter", "Non-fatal error", error);
	}
}
