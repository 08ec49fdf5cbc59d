package app.core;

import android.view.Window;

/** The panels of a window with their menus; closing a panel tells the window's callback. */
public final class MenuHolder {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public MenuHolder(Window window) {
        this.window = window;
    }

    public void callOnPanelClosed(int featureId, PanelState panel, MenuNode menu) {
        Window.Callback callback = window.getCallback();
        // The callback may be null. A destroyed holder sends nothing, so torn-down windows are
        // never called back.
        if (callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(PanelState panel, boolean closeFully) {
        panel.isOpen = false;
        if (closeFully) {
            // Without closeFully the menu is kept and reused when the panel reopens; with it, the
            // menu must be rebuilt.
            panel.menu = null;
        }
    }
}
