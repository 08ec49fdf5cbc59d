package app.core

import android.util.Log

/** The request code of an activity-result registration; and the reporting of failed requests. */
class CallbackUtils(val requestCode: Int) {
    companion object {
        /** Logs a failure under the name of the reporter that met it. */
        @JvmStatic
        fun reportFailure(reporter: ShortcutTag, error: Throwable) {
            // Tagged by the reporter's class name; the throwable keeps its stack trace in the log.
            Log.w(reporter.javaClass.simpleName, "Request failed: ${error.message}", error)
        }
    }
}
