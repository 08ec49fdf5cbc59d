package app.core;

/**
 * Completes a future; its tag names it in the future's description.
 */
public final class FutureCompleter {
    public Object tag;
}
