package app.core;

/** Companion of WidgetHost. */
public final class WidgetHostCompanion {
}
