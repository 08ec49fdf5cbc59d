package app.core;

import android.view.View;

/**
 * Hands a view's window insets to a callback, and asks for them at once.
 */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void applyInsets(View view, View.OnApplyWindowInsetsListener callback) {
        view.setOnApplyWindowInsetsListener(callback);
        // Asks for a new pass so the callback runs without waiting for a layout change.
        view.requestApplyInsets();
    }
}
