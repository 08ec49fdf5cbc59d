package app.core;

/** A click on an item. */
public final class ClickEvent {
}
