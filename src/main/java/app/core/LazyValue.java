package app.core;

/**
 * A value made by its factory on first use, once, even when several threads ask at the same time.
 */
public final class LazyValue {
    private static final Object UNINITIALIZED = new Object();
    private ValueFactory factory;
    public volatile Object value = UNINITIALIZED;

    public LazyValue(ValueFactory factory) {
        this.factory = factory;
    }

    public Object getValue() {
        Object current = value;
        if (current == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, since another thread may have made the value while
                // this one waited.
                current = value;
                if (current == UNINITIALIZED) {
                    // If create throws, value stays unset and the next call tries again.
                    current = factory.create();
                    value = current;
                    // Dropped after use so that whatever the factory holds can be collected.
                    factory = null;
                }
            }
        }
        return current;
    }
}
