package app.core;

/**
 * A value made when first asked for.
 */
public interface LazyProvider {
    Object getValue();

    /**
     * Gives the same lookup as getValue.
     */
    default Object get() {
        return getValue();
    }
}
