package app.core;

/**
 * Points to the screen a list screen came from.
 */
public interface ParentRef {
}
