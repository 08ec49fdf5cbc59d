package app.core;

/** Short keys for numbered fields in bundles. */
public final class IndexKeys {
    private IndexKeys() {
    }

    public static String keyFor(int index) {
        // Base 36 keeps keys short: index 35 gives "z" and 36 gives "10".
        return Integer.toString(index, Character.MAX_RADIX);
    }
}
