package app.core;

/** Reports a caught error through the crash reporter. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        // The error is passed straight on, not logged or rethrown here.
        CrashReporter.report(error);
    }
}
