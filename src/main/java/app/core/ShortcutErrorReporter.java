package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ShortcutErrorReporter {
    private ShortcutErrorReporter() {
    }

    /**
     * Throws kotlinx's MissingFieldException naming the fields of goldenMask absent from seen.
     */
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
