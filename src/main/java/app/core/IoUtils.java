/*
 * Closes a Closeable and swallows IOException. Other exceptions, and a null argument, still
 * propagate.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

/** Closes without reporting failures. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
