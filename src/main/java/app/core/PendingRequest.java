package app.core;

/**
 * A permission request waiting for its result: who asked, and under which request code.
 */
public final class PendingRequest {
    public final String requesterId;
    /**
     * Both values are set once and never change.
     */
    public final int requestCode;

    public PendingRequest(String requesterId, int requestCode) {
        this.requesterId = requesterId;
        this.requestCode = requestCode;
    }
}
