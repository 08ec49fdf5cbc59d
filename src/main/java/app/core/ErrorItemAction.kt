/*
 * Click handler for the error row. Each tap starts a wallpaper load in the activity's lifecycle
 * scope, so the load is cancelled when that lifecycle ends.
 */
package app.core

import android.view.View
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.launch

/** Kind 12: tapping the error row (for [error]) loads the wallpapers again. */
class ErrorItemAction(
    private val activity: WallpaperCollectionActivity,
    private val kind: Int,
    val error: ServerConnectionException,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A new block is launched on every tap, so repeated taps start separate loads.
        activity.lifecycleScope.launch(block = LoadWallpapersBlock(activity, null))
    }
}
