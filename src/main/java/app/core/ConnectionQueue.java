package app.core;

import java.util.ArrayDeque;
import java.util.Queue;

/** Requests waiting for a connection, in order. */
public final class ConnectionQueue {
    public final Queue<SocketRequest> pending = new ArrayDeque<>();

    /**
     * ArrayDeque has no locking of its own, so adds lock this queue, and readers of pending should
     * lock it too.
     */
    public synchronized void enqueue(SocketRequest request) {
        pending.add(request);
    }
}
