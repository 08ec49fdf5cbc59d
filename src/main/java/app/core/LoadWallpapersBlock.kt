/*
 * Wraps one call to WallpaperCollectionActivity.loadWallpapers for the activity as a suspend
 * function of a CoroutineScope, usable where a coroutine block is expected.
 */
package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the wallpaper collection into the screen once. */
class LoadWallpapersBlock(
    private val activity: WallpaperCollectionActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WallpaperCollectionActivity.loadWallpapers(activity)
    }
}
