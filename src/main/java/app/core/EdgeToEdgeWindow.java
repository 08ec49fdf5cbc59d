package app.core;

import android.view.Window;

public class EdgeToEdgeWindow extends EdgeToEdgeBase {
    @Override
    public final void setEdgeToEdge(boolean enable) {
        if (enable) {
            Window window = this.window;
            // Drop translucent status bar, let the window draw system bar backgrounds
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            applyFlag(8192);
            return;
        }
        // Disabling only removes flag 8192; the window flags changed when enabling are left as
        // they are.
        removeFlag(8192);
    }

    public EdgeToEdgeWindow(Window window, WindowParams params) {
        super(window, params);
    }
}
