package app.core;

/** Companion of StatusBarGestureListener. */
public final class GestureCompanion {
}
