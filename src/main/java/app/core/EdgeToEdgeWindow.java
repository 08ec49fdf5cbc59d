package app.core;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdgeWindow extends EdgeToEdgeBase {
    @Override
    public final void setEdgeToEdge(boolean enable) {
        if (enable) {
            Window window = this.window;
            // Drop translucent status bar, let the window draw system bar backgrounds
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            applyFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        // Disabling only removes the light status bar flag; the window flags changed when enabling
        // are left as they are.
        removeFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public EdgeToEdgeWindow(Window window, WindowParams params) {
        super(window, params);
    }
}
