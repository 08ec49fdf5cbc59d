package app.core;

import android.view.View;

/**
 * Sets the listener that receives a view's window insets.
 */
public final class InsetsCompat {
    private InsetsCompat() {
    }

    /**
     * Replaces any listener already set; passing null removes it.
     */
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
