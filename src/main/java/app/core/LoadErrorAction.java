package app.core;

/** What a loader does after a failed load. */
public interface LoadErrorAction {
}
