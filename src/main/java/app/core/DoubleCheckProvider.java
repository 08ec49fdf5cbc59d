/*
 * A private sentinel marks the not-yet-computed state, so a null result is cached like any other
 * value. wrap returns an existing DoubleCheckProvider unchanged, and the delegate reference is
 * dropped once the value is stored.
 */
package app.core;

/**
 * Obtains the delegate's value once, using double-checked locking, and caches it.
 */
public final class DoubleCheckProvider implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object instance;

    public static ValueProvider wrap(ValueProvider provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.delegate = provider;
        return doubleCheckProvider;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // The lock is reentrant, so a delegate that calls back into get on the same
                    // thread can store a value first. A different value from that nested call
                    // throws instead of silently replacing it.
                    Object current = this.instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Nulling the delegate lets it be garbage-collected; it is never read again
                    // because instance no longer holds the sentinel.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
