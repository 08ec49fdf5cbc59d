package app.core;

/** Runs a context's work for an id. */
public final class IdOperations {
    private IdOperations() {
    }

    /**
     * Forwards with no checks, so a null context throws NullPointerException.
     */
    public static void runForId(IdContext context, String id) {
        context.runFor(id);
    }
}
