package app.core;

/**
 * Moves between list screens.
 */
public interface Navigator {
}
