package app.core;

/** How long an I/O operation may wait (timeout) and until when (deadline); zero and none mean no limit. */
public class StreamTimeout {
    /**
     * One shared instance, so changing its fields changes it for every user.
     */
    public static final StreamTimeout NONE = new StreamTimeout();

    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public void clearDeadline() {
        hasDeadline = false;
    }

    public void clearTimeout() {
        timeoutNanos = 0;
    }
}
