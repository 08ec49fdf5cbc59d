package app.core;

/** An open session: its store, its entry (key first) and where its completion is set. */
public final class SessionState {
    public final Object store;
    public final Object entry;
    public final Object completion;
    public boolean open = true;

    public SessionState(SessionStore store, TripleHolder entry, ResultSource completion) {
        this.store = store;
        this.entry = entry;
        this.completion = completion;
    }

    public static void ensureOpen(SessionState state) {
        // A null state counts as not open, so callers need no separate null check.
        if (state == null || !state.open) {
            throw new IllegalStateException("Session is not open");
        }
    }
}
