package app.core;

/**
 * Supplies the Config held by one shared lazy provider.
 */
public final class SingletonSupplier implements Supplier {
    public static final SingletonSupplier instance = new SingletonSupplier();
    public final LazyValue provider;

    public SingletonSupplier() {
        ValueFactory valueFactory = new ValueFactory();
        this.provider = new LazyValue(valueFactory);
    }

    @Override
    public final Object get() {
        LazyValue lazy = this.provider;
        // Reads the lazy value, made on first use, and casts it to Config.
        return (Config) lazy.getValue();
    }
}
