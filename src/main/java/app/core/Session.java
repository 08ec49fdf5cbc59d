package app.core;

/** A measurement session: its worker-thread guard and its app ids. */
public class Session {
    public final Guard guard;
    public final AppIds appIds;
    public SessionInfo info;
    public Store store;
    public Settings settings;
    /** The player this session plays in, when it is a playback session. */
    public Kind kind;

    public Session() {
        // The worker is the constructing thread, so build the session on the thread that will make
        // its calls.
        this.guard = new Guard(Thread.currentThread());
        this.appIds = new AppIds();
    }

    public Settings getSettings() {
        return settings;
    }

    public static void checkComponent(Object component) {
        // Fails with a clear message here rather than a NullPointerException later.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Lets calls through only on the session's worker thread. */
    public static final class Guard {
        public final Thread worker;

        public Guard(Thread worker) {
            this.worker = worker;
        }

        public void check() {
            // Threads compare by identity; any other thread fails.
            if (Thread.currentThread() != worker) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** A player and the dispatcher of its analytics events. */
    public static final class Kind {
        public final Dispatcher dispatcher;

        public Kind(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
