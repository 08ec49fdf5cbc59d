package app.core;

import android.view.View;
import android.view.Window;

/**
 * Turns a window's system bar drawing on or off through its window flags and the decor view's
 * system UI flags.
 */
public abstract class EdgeToEdgeBase {
    public final Window window;
    public final WindowParams params;

    public EdgeToEdgeBase(Window window, WindowParams params) {
        this.window = window;
        this.params = params;
    }

    public abstract void setEdgeToEdge(boolean enable);

    /**
     * System UI visibility flags are deprecated in newer Android versions.
     */
    @SuppressWarnings("deprecation")
    public final void applyFlag(int flag) {
        View decor = window.getDecorView();
        // ORs the flag in and keeps the flags already set on the decor view.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flag);
    }

    @SuppressWarnings("deprecation")
    public final void removeFlag(int flag) {
        View decor = window.getDecorView();
        // Clears only the given bits, so the other system UI flags stay.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flag);
    }
}
