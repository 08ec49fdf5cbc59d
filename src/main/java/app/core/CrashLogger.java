package app.core;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/** Writes each error report to a file in its directory: the session, thread and stack trace. */
public final class CrashLogger {
    public final File directory;

    public CrashLogger(File directory) {
        this.directory = directory;
    }

    public void writeReport(Throwable error, Thread thread, String type, SessionEvent event, boolean fatal) {
        directory.mkdirs();
        File file = new File(directory, event.sessionId + "_" + event.timestamp + "_" + type + ".txt");
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("session: " + event.sessionId);
            out.println("fatal: " + fatal);
            out.println("thread: " + thread.getName());
            error.printStackTrace(out);
        } catch (IOException e) {
            CrashReporter.report(e);
        }
    }
}
