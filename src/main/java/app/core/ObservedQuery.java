package app.core;

/**
 * A query whose result is observed; when its tables change, its invalidation refreshes it.
 */
public final class ObservedQuery {
    public final Runnable refresh;
    /**
     * Built in a field initializer, before refresh is assigned, so InvalidationRunnable must not
     * read refresh in its own constructor.
     */
    public final InvalidationRunnable invalidationRunnable = new InvalidationRunnable(this);

    public ObservedQuery(Runnable refresh) {
        this.refresh = refresh;
    }
}
