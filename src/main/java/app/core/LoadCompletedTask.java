/*
 * A runnable that records a finished load: when a LoadEventDispatcher runs it, the load's media
 * info joins the dispatcher's completed list.
 */
package app.core;

/** Reports a completed load to the dispatcher. */
public final class LoadCompletedTask implements Runnable {
    public final LoadEventDispatcher dispatcher;
    public final LoadInfo loadInfo;
    public final MediaLoadInfo mediaLoadInfo;
    public final int kind;

    public LoadCompletedTask(LoadEventDispatcher dispatcher, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo, int kind) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.mediaLoadInfo = mediaLoadInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The list is a plain ArrayList, so runs must not overlap with other threads that touch
        // completed.
        dispatcher.completed.add(mediaLoadInfo);
    }
}
