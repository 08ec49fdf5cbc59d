package app.core;

/**
 * A list screen's own way to move on, where it has one.
 */
public interface NavigatorHandle {
}
