/*
 * Reports the window extensions vendor API level, returning 0 when the extensions class is missing
 * or the call is unsupported.
 */
package app.core;

import androidx.window.extensions.WindowExtensionsProvider;

public abstract class WindowVendorSupport {
    static {
        DebugHolder.forClass(WindowVendorSupport.class).logInit();
    }

    public static int getVendorApiLevel() {
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError | UnsupportedOperationException e) {
            return 0;
        }
    }
}
