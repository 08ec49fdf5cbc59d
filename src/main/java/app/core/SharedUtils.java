package app.core;

/** Shared helpers. */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** A supplier that asks the given one once, on first use, and keeps the value. */
    public static ValueSupplier doubleCheck(ValueSupplier supplier) {
        return new ValueSupplier() {
            private volatile Object value;

            @Override
            public Object getValue() {
                // Read the volatile once, so the fast path costs a single read.
                Object result = value;
                // A null result is not kept, so the supplier is asked again next time.
                if (result == null) {
                    synchronized (this) {
                        result = value;
                        // Checked again under the lock, so racing callers ask the supplier once.
                        if (result == null) {
                            result = supplier.getValue();
                            value = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
