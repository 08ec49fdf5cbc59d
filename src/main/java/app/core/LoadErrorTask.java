/*
 * A runnable that records a failed load: when run, for example through
 * LoadEventDispatcher.dispatch on the calling thread, its IOException joins the dispatcher's error
 * list.
 */
package app.core;

import java.io.IOException;

/** Reports a load error to the dispatcher. */
public final class LoadErrorTask implements Runnable {
    public final LoadEventDispatcher dispatcher;
    public final LoadInfo loadInfo;
    public final MediaLoadInfo mediaLoadInfo;
    public final IOException error;
    public final boolean canceled;

    public LoadErrorTask(LoadEventDispatcher dispatcher, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo, IOException error, boolean canceled) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.mediaLoadInfo = mediaLoadInfo;
        this.error = error;
        this.canceled = canceled;
    }

    @Override
    public void run() {
        // The error is added as given, so a null error still takes a place in the list.
        dispatcher.errors.add(error);
    }
}
