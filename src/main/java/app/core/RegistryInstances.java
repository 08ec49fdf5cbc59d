/*
 * Provides one lazily chosen shared RegistryInstances. getInstance uses double-checked locking on
 * the volatile instance field. On first use it reflectively calls a static getEmptyRegistry on
 * RegistryLoader.extensionClass, and falls back to DEFAULT_INSTANCE when that class is null or the
 * call throws.
 */
package app.core;

public final class RegistryInstances { public static final RegistryInstances DEFAULT_INSTANCE;
    public static volatile RegistryInstances instance;

    static {
        // The extension class is optional; its absence is not an error.
        try {
            Class.forName("androidx.datastore.preferences.protobuf.Extension");
        } catch (ClassNotFoundException e) {
        }
        RegistryInstances defaultInstance = new RegistryInstances();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static RegistryInstances getInstance() {
        RegistryInstances o = instance;
        if (o == null) {
            synchronized (RegistryInstances.class) {
                // Re-reading inside the lock means threads that both passed the first null check
                // still set instance only once.
                o = instance;
                if (o == null) {
                    Class<?> extensionClass = RegistryLoader.extensionClass;
                    o = extensionClass != null ? getEmptyRegistry(extensionClass) : DEFAULT_INSTANCE;
                    instance = o;
                }
            }
        }
        return o;
    }

    private static RegistryInstances getEmptyRegistry(Class<?> extensionClass) {
        try {
            return (RegistryInstances) extensionClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
        } catch (Exception e) {
            return DEFAULT_INSTANCE;
        }
    }
}
