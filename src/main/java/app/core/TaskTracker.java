package app.core;

/** Tracks calls still in progress. */
public final class TaskTracker {
}
