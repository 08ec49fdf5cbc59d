package app.core;

/**
 * Kinds of items a list shows; DEFAULT is the plain kind.
 */
public enum WidgetType {
    DEFAULT
}
