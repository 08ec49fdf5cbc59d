package app.core;

/**
 * A value looked up on first use.
 */
public final class LazyHolder {
    /**
     * The lazy's own mode decides whether first use is thread-safe.
     */
    public final kotlin.Lazy<?> lazy;

    public LazyHolder(kotlin.Lazy<?> lazy) {
        this.lazy = lazy;
    }
}
