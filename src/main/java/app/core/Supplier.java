package app.core;

/**
 * Supplies a value.
 */
public interface Supplier {
    /**
     * Gives a plain Object, for the caller to cast.
     */
    Object get();
}
