package app.core;

/**
 * Interface with no methods; implementing it adds no obligations.
 */
public interface MarkerInterface {
}
