package dralalio.launcher.theming

import android.app.WallpaperManager
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's theme state (black or default, from the settings) and the device's wallpaper manager. */
class ThemeManager private constructor() {
    /**
     * Starts as the default theme until attach reads the saved choice.
     */
    val themeState = MutableStateFlow(ThemeState(false))
    lateinit var wallpaperManager: WallpaperManager
        private set

    /** Binds the manager to the app: its wallpaper manager and the saved theme choice. */
    fun attach(context: Context) {
        // attach must run before wallpaperManager is read; reading it earlier throws
        // UninitializedPropertyAccessException.
        wallpaperManager = WallpaperManager.getInstance(context)
        val settings = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        themeState.value = ThemeState(settings.getBoolean(BLACK_THEME_KEY, false))
    }

    companion object {
        const val BLACK_THEME_KEY = "black_theme"

        @JvmStatic
        val instance: ThemeManager by lazy { ThemeManager() }
    }
}

/** The current theme: black or the default one. */
data class ThemeState(val isBlackTheme: Boolean)
