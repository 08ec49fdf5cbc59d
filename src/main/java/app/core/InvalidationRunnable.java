package app.core;

/**
 * Refreshes an observed query after its tables changed.
 */
public final class InvalidationRunnable implements Runnable {
    public final ObservedQuery query;

    public InvalidationRunnable(ObservedQuery query) {
        this.query = query;
    }

    @Override
    public void run() {
        // The refresh runs on whichever thread runs this runnable.
        query.refresh.run();
    }
}
