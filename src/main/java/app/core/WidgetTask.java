package app.core;

/**
 * A task run for a widget.
 */
public class WidgetTask {
}
