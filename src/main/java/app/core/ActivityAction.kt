package app.core

import android.content.Intent
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/**
 * The wallpapers screen's actions: 0 leaves the screen, 1 collapses the expanded wallpaper,
 * 2 opens the device's own wallpaper pickers.
 */
class ActivityAction(private val activity: WallpaperCollectionActivity, private val kind: Int) : (Any?) -> Unit {
    /**
     * The argument is ignored; only the kind picks what happens.
     */
    override fun invoke(argument: Any?) {
        // Any kind other than 0 and 1 opens the picker chooser.
        when (kind) {
            0 -> activity.finish()
            1 -> activity.collapseWallpaper()
            else -> activity.startActivityForResult(
                Intent.createChooser(
                    Intent(Intent.ACTION_SET_WALLPAPER),
                    activity.getString(R.string.wallpaper_collection_external_wallpapers)
                ),
                // The request code the screen registered its ActivityCallbacks under (CallbackUtils(0)).
                0
            )
        }
    }
}
