package app.core;

import android.view.Surface;

/**
 * Tells the video listener that the first frame is on the surface.
 */
public final class FirstFrameTask implements Runnable {
    private final VideoEventDispatcher dispatcher;
    private final Surface surface;
    private final long renderTimeMs;

    public FirstFrameTask(VideoEventDispatcher dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        // dispatcher.listener is read when this runs, not when it is made. If it is null then, run
        // throws NullPointerException.
        dispatcher.listener.onRenderedFirstFrame(surface, renderTimeMs);
    }
}
