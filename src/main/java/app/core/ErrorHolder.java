package app.core;

/** Holds the crash reporter that an error task reports through. */
public final class ErrorHolder {
    public final CrashReporter reporter;

    public ErrorHolder(CrashReporter reporter) {
        // Stored as given and never replaced; null is not refused here.
        this.reporter = reporter;
    }
}
