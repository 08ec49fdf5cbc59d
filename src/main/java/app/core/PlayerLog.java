/*
 * Writes player errors to the Android log under the tag "Player"; logException just forwards to
 * error.
 */
package app.core;

import android.util.Log;

/** The media player's log. */
public final class PlayerLog {
    private PlayerLog() {
    }

    public static void logException(String message, Throwable error) {
        error(message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Player", message, error);
    }
}
