/*
 * Holds the collaborators of crash reporting and the current session id. It also writes boolean
 * flags to preferences and logs non-fatal errors.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Log;

public final class CrashReporter {
	public final SharedPreferences preferences;
	public final UserData userData;
	public final SessionRef sessionRef;
	public final CrashLogger crashLogger;
	/**
	 * Volatile, so a session id set on one thread is seen by other threads that read it through
	 * getSessionId.
	 */
	public volatile String sessionId;

	public CrashReporter(SharedPreferences preferences, UserData userData, SessionRef sessionRef, CrashLogger crashLogger) {
		this.preferences = preferences;
		this.userData = userData;
		this.sessionRef = sessionRef;
		this.crashLogger = crashLogger;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void writeFlag(String key, Boolean flag) {
		// apply writes in the background; a null flag throws NullPointerException when it is
		// unboxed.
		preferences.edit().putBoolean(key, flag).apply();
	}

	// Records a caught, non-fatal error in the log.
	public static void report(Throwable error) {
		Log.e("CrashReporter", "Non-fatal error", error);
	}
}
