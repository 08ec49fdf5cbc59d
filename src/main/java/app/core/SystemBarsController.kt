package app.core

import android.view.View
import android.view.Window

/** Controls a window's system bars; [impl] does the work for this platform level. */
class SystemBarsController(window: Window, decorView: View) {
    /**
     * Always a ThemeColors, whatever the platform level.
     */
    val impl: Any = ThemeColors(window, decorView)
}
