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
        // If the directory cannot be made, opening the writer fails and is reported below.
        directory.mkdirs();
        // Session ab, timestamp 12 and type crash give ab_12_crash.txt, then ab_12_crash_1.txt.
        String name = event.sessionId + "_" + event.timestamp + "_" + type;
        File file = new File(directory, name + ".txt");
        // Reports of one type within the same second each keep a file of their own.
        for (int n = 1; file.exists(); n++) {
            file = new File(directory, name + "_" + n + ".txt");
        }
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("session: " + event.sessionId);
            out.println("fatal: " + fatal);
            out.println("thread: " + thread.getName());
            error.printStackTrace(out);
        } catch (IOException e) {
            // A failed write is only logged, and the report it carried is not written.
            CrashReporter.report(e);
        }
    }
}
