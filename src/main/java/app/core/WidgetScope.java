package app.core;

/** The scope a widget view is bound in. */
public interface WidgetScope {
}
