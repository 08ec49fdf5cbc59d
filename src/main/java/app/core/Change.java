package app.core;

/** A change for a controller to apply. */
public final class Change {
    /**
     * Any object; this class puts no type or null rule on it.
     */
    public final Object value;

    public Change(Object value) {
        this.value = value;
    }
}
