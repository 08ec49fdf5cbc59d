package app.core;

/** An event from the screen. */
public final class UiEvent {
}
