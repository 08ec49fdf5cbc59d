package app.core;

/**
 * Holds an int value.
 */
public abstract class BaseHolder {
    /**
     * Final and set once, so a holder's value never changes.
     */
    public final int value;

    public BaseHolder(int value) {
        this.value = value;
    }
}
