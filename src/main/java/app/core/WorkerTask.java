package app.core;

import java.io.IOException;

/** Disk work of the crash reporter; kind 5 writes the user id. */
public final class WorkerTask implements Runnable {
    public final int kind;
    public final UserData data;

    public WorkerTask(int kind, UserData data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        // A failed write is reported and dropped; runtime exceptions still propagate to the
        // executor.
        try {
            data.persist();
        } catch (IOException e) {
            CrashReporter.report(e);
        }
    }
}
