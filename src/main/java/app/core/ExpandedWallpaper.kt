package app.core

import android.view.View
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest

/** The wallpaper shown full size on the screen, and the grid thumbnail it was opened from. */
class ExpandedWallpaper(
    val activity: WallpaperCollectionActivity,
    val thumbnail: View,
    val wallpaper: WallpaperCollectionManifest.Wallpaper,
)
