package app.core;

/**
 * Something at a fixed position.
 */
public interface Positioned {
    int getPosition();
}
