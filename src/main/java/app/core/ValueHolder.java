package app.core;

/** Holds a value to hand to listeners. */
public final class ValueHolder {
    /**
     * Set once at construction.
     */
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
