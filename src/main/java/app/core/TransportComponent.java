package app.core;

/** The data transport's parts, as the holder wires them. */
public final class TransportComponent {
    /**
     * Every field stays null until the holder assigns it.
     */
    public ValueProvider executorProvider;
    public ContextInstanceFactory contextFactory;
    public ValueProvider backendRegistryProvider;
    public KeyedFactory schemaManagerFactory;
    public ValueProvider eventStoreProvider;
    public ValueProvider runtimeProvider;
}
