package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The crash report's breadcrumb log: events with their time since the transport started. */
public final class PersistentTransport {
    public final long startTime;
    public final LoaderHolder executors;
    /**
     * Copy-on-write, so breadcrumbs can be added while a report reads them.
     */
    public final List<String> breadcrumbs = new CopyOnWriteArrayList<>();

    public PersistentTransport(long startTime, LoaderHolder executors) {
        this.startTime = startTime;
        this.executors = executors;
    }
}
