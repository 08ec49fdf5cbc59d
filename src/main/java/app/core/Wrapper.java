package app.core;

/** Wraps a value, such as the error a call ended with. */
public final class Wrapper {
    public final Object value;

    /**
     * value may be null; the wrapper adds no checks of its own.
     */
    public Wrapper(Object value) {
        this.value = value;
    }
}
