package app.core;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Runs the screens and the permission requests they make, oldest first.
 */
public class ScreenController {
    /**
     * ArrayDeque rejects null elements; requests are taken from the head, oldest first.
     */
    public final Deque<PendingRequest> pendingRequests = new ArrayDeque<>();
    public final ScreenStore screenStore = new ScreenStore();
}
