package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite protobuf messages. invokeOperation(op) answers op - 1 as: 0
 * initialized flag, 2 schema info, 3 new instance, 4 builder, 5 default instance, 6 parser.
 */
public abstract class LiteMessage {
    /**
     * ConcurrentHashMap rejects null, so registering a null type or instance throws
     * NullPointerException.
     */
    private static final Map<Class<?>, LiteMessage> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object invokeOperation(int op);

    public final Object dynamicMethod(int op) {
        return invokeOperation(op);
    }

    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * The registered default instance; a message class registers it when it is initialized.
     */
    public static <T extends LiteMessage> T defaultInstanceOf(Class<T> type) {
        LiteMessage instance = defaultInstances.get(type);
        if (instance == null) {
            // Initializing the class runs its static block, which is where it registers its
            // default instance; hence the second lookup.
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        // Reached when the class initialized without registering; a wrong registered type fails
        // later in type.cast instead.
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return type.cast(instance);
    }
}
