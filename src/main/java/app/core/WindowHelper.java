package app.core;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Whether a window's content is laid out inside the system bars (true) or edge to edge (false).
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        // From Android 11 (R) the window call replaces the deprecated system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        int edgeToEdge = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int flags = decor.getSystemUiVisibility();
        // Only the three layout flags are set or cleared; other visibility bits already set are
        // kept.
        decor.setSystemUiVisibility(fits ? flags & ~edgeToEdge : flags | edgeToEdge);
    }
}
