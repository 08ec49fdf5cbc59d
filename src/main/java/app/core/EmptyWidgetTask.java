/*
 * Declares a final WidgetTask subclass that adds no members of its own.
 */
package app.core;

public final class EmptyWidgetTask extends WidgetTask {
}
