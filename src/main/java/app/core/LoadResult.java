package app.core;

/** What a loader does after an error: retry or not. */
public final class LoadResult {
    public final boolean retry;

    public LoadResult(boolean retry) {
        this.retry = retry;
    }
}
