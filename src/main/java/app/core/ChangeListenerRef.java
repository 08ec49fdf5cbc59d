package app.core;

/**
 * The object that takes a preference's changes.
 */
public final class ChangeListenerRef {
    /**
     * Held strongly, so the target stays reachable as long as this ref does.
     */
    public final Object target;

    public ChangeListenerRef(Object target) {
        this.target = target;
    }
}
