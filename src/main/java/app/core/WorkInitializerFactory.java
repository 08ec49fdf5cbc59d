package app.core;

/** The work initializer: executor, event store, work scheduler and guard. */
public final class WorkInitializerFactory extends WiredFactory {
    /**
     * Argument order fixes each dependency's position in the array get() returns.
     */
    public WorkInitializerFactory(Object executor, Object eventStore, Object workScheduler, Object guard) {
        super(executor, eventStore, workScheduler, guard);
    }
}
