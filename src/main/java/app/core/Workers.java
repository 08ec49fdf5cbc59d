package app.core;

/** The crash reporter's workers. */
public final class Workers {
    public final Worker worker;

    /**
     * Only a holder; the worker's executor decides where tasks run.
     */
    public Workers(Worker worker) {
        this.worker = worker;
    }
}
