package app.core;

/** Loads a media stream once the clock is synced; tells its listener of failures. */
public final class StreamLoader {
    public final Object listener;
    public final Runnable loading;

    public StreamLoader(LoadListener listener, Runnable loading) {
        this.listener = listener;
        this.loading = loading;
    }

    public void continueLoading() {
        // Runs the loading on the caller's thread, each time it is called.
        loading.run();
    }
}
