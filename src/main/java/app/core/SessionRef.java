package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** The crash handler's state: cancelled while it is busy with a crash. */
public final class SessionRef {
    public final AtomicBoolean cancelled = new AtomicBoolean();
}
