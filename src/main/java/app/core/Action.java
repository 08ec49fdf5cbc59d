package app.core;

/** A piece of work that runs once and gives a result. */
public interface Action {
    /**
     * The result is untyped, so callers must know its actual type.
     */
    Object run();
}
