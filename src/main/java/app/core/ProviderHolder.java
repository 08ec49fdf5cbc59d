package app.core;

/** Holds a search provider. */
public final class ProviderHolder {
    /**
     * Typed as Object, so users must cast to the provider type they expect.
     */
    public final Object provider;

    public ProviderHolder(Object provider) {
        this.provider = provider;
    }
}
