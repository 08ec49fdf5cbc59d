package app.core;

import java.lang.reflect.Method;

/**
 * Calls a method without arguments by name, answering the default where it is missing or fails.
 */
public final class TextDirectionResolver {
    private TextDirectionResolver() {
    }

    public static Object invokeOrDefault(Object target, Object defaultValue, String methodName) {
        // Walks up from the runtime class, so private methods declared in a superclass are found
        // too.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method.invoke(target);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException | RuntimeException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
