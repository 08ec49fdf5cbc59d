package app.core;

/** The type a binding is found by. */
public final class TypeInfo {
    private TypeInfo() {
    }

    public static Class<?> of(Class<?> type) {
        return type;
    }
}
