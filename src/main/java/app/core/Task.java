package app.core;

/** Work run by a pool's executor; runOnce returns the delay in nanoseconds to run again, or -1. */
public abstract class Task {
    public abstract long runOnce();
}
