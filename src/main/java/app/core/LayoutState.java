package app.core;

/** The state of the home layout when it was last measured. */
public final class LayoutState {
}
