package app.core;

/**
 * Hands a video renderer's events to its listener on the listener's thread.
 */
public class VideoEventDispatcher {
    /** The Handler of the listener's thread; null when nobody listens. */
    public final Object handler;
    public final Listener listener;

    public VideoEventDispatcher(Object handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Called on the handler's thread.
     */
    public interface Listener {
        /**
         * Reports the output the first frame went to, and when it was rendered.
         */
        void onRenderedFirstFrame(Object output, long renderTimeMs);
    }
}
