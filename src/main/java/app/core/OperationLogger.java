package app.core;

import android.util.Log;

/** Records the start of a named operation. */
public final class OperationLogger {
    private OperationLogger() {
    }

    public static void logOperation(String operation) {
        // Logged at debug level under the "OperationLogger" tag, where logcat filters may hide it.
        Log.d("OperationLogger", operation);
    }
}
