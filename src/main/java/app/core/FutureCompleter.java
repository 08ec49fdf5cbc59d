package app.core;

/**
 * Completes a future; its tag names it in the future's description.
 */
public final class FutureCompleter {
    public SettableResult future;
    public CompleterFuture safeFuture;
    /**
     * May stay null, since a resolver may give no tag.
     */
    public Object tag;
}
