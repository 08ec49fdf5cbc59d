package app.core;

/**
 * A layout of items in columns.
 */
public interface ScrollableLayout {
    int getColumnCount();
}
