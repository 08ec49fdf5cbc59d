package app.core;

import android.util.Log;

/** Logs failures the app recovers from. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Exception e) {
        // Logged at warning level with its stack trace, under the tag "Launcher".
        Log.w("Launcher", e);
    }
}
