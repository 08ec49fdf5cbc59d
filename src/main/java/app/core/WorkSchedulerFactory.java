package app.core;

/** The work scheduler, built from the context, event store and scheduling configuration. */
public final class WorkSchedulerFactory extends WiredFactory {
    public final int kind;

    /**
     * kind is kept apart from parts, so get() never resolves or returns it.
     */
    public WorkSchedulerFactory(Object context, Object eventStore, Object config, int kind) {
        super(context, eventStore, config);
        this.kind = kind;
    }
}
