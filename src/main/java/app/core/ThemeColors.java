package app.core;

import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Light or dark system bar icons for one window; the last requested state is applied again
 * whenever the window gains focus; and colours read through a theme.
 */
public class ThemeColors {
    public final Window window;
    public final View decorView;
    /**
     * Last requested states; onFocusGained sets the flags again from them.
     */
    private boolean lightStatusBars;
    private boolean lightNavigationBars;

    // The colour resource as seen through the context's theme.
    public static int resolveColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    public ThemeColors(Window window, View decorView) {
        this.window = window;
        this.decorView = decorView;
    }

    public void setLightStatusBars(boolean light) {
        lightStatusBars = light;
        apply(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public void setLightNavigationBars(boolean light) {
        lightNavigationBars = light;
        apply(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    /**
     * Reapplies both states so the decor view's flags match the last request.
     */
    public void onFocusGained() {
        setLightStatusBars(lightStatusBars);
        setLightNavigationBars(lightNavigationBars);
    }

    public void onFocusLost(int reason) {
    }

    @SuppressWarnings("deprecation")
    private void apply(int flag, boolean on) {
        // Only the one flag changes; other visibility flags stay, so clearing the light status bar
        // leaves the navigation one as it was.
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
