package app.core;

/** Providers that build their value once. */
public final class ProviderCache {
    private ProviderCache() {
    }

    public static ValueProvider cached(ValueProvider provider) {
        // The build-once behaviour lives in the wrapper; this method only names it.
        return DoubleCheckProvider.wrap(provider);
    }
}
