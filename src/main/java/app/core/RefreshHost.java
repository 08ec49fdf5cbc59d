package app.core;

/** A view that asks its controller to refresh. */
public final class RefreshHost {
    public final RefreshController controller;

    public RefreshHost(RefreshController controller) {
        this.controller = controller;
    }

    /** Refreshes the content and counts the requests. */
    public static final class RefreshController {
        public final Runnable refresh;
        public int requests;

        public RefreshController(Runnable refresh) {
            this.refresh = refresh;
        }

        public void requestRefresh() {
            // The request is counted before the refresh runs, so one that throws is still counted.
            requests++;
            refresh.run();
        }
    }
}
