package app.core;

/** The type of value a window listener takes. */
public final class ConsumerTarget {
    /**
     * Checked with isInstance, so subclasses of this type match too.
     */
    public final Class<?> type;

    public ConsumerTarget(Class<?> type) {
        this.type = type;
    }
}
