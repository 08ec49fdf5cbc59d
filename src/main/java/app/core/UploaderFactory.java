package app.core;

/** The uploader: context, backend registry, event store, work scheduler, executor, guard and client health. */
public final class UploaderFactory extends WiredFactory {
    public UploaderFactory(Object context, Object registry, Object eventStore, Object workScheduler, Object executor, Object guard, Object health) {
        // All seven collaborators go to WiredFactory in this same order.
        super(context, registry, eventStore, workScheduler, executor, guard, health);
    }
}
