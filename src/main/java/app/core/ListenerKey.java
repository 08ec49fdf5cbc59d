package app.core;

/** Identifies a registered listener. */
public final class ListenerKey {
}
