package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowInsets
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/**
 * The wallpapers screen's callbacks: the result of the external wallpaper picker (a wallpaper
 * set there ends this screen too) and the window insets, which pad the list above the
 * navigation bar.
 */
class ActivityCallbacks(private val activity: WallpaperCollectionActivity) : View.OnApplyWindowInsetsListener {
    fun onResult(resultCode: Int, data: Intent?) {
        // A canceled or any other result keeps the screen open.
        if (resultCode == Activity.RESULT_OK) activity.finish()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // WindowInsets.Type needs API 30 or later.
        val bars = insets.getInsets(WindowInsets.Type.systemBars())
        val list = activity.recyclerView
        // Only the bottom padding changes, so the last items scroll clear of the navigation bar.
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bars.bottom)
        // Returned unconsumed, so child views still get the insets.
        return insets
    }
}
