package app.core;

/**
 * Chains builder entries: each call adds the finished entry and starts the next one.
 */
public final class BindingFactory {
    private BindingFactory() {
    }

    public static LicenseEntry bindEntry(ScreenBuilder builder, LicenseEntry previous, String key) {
        builder.addEntry(previous);
        return new LicenseEntry(key);
    }
}
