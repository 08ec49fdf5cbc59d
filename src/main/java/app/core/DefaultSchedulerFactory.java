package app.core;

/** The event scheduler: executor, backend registry, work scheduler, event store and guard. */
public final class DefaultSchedulerFactory extends WiredFactory {
    public DefaultSchedulerFactory(Object executor, Object registry, Object workScheduler, Object eventStore, Object guard) {
        // The five collaborators go to WiredFactory in this order.
        super(executor, registry, workScheduler, eventStore, guard);
    }
}
