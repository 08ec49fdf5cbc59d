package app.core;

/**
 * A dialog that titled items are resolved against.
 */
public interface ItemDialog {
}
