package app.core;

/** A load a loader runs. */
public interface LoadableTask {
}
