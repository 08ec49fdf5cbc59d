/*
 * Click handler that applies the currently expanded wallpaper as the device wallpaper. A loading
 * indicator covers the whole job, and the wallpaper's stream is opened and applied off the main
 * thread. On success it shows a toast and collapses the expanded view; a server connection failure
 * goes to the failure reporter instead.
 */
package app.core

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.WallpaperController
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperServer
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Kind 15: the large button sets the expanded wallpaper as the device wallpaper, then collapses it. */
class FabClickListener(private val kind: Int, private val activity: WallpaperCollectionActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // With nothing expanded, it returns before showing the loader or starting any work.
        val expanded = activity.expandedWallpaper ?: return
        val controller = WallpaperController((activity.themeProvider() as ThemeManager).wallpaperManager)
        activity.loadingController.show(-1)
        activity.lifecycleScope.launch {
            try {
                // The stream is read and the wallpaper set on the IO dispatcher. use closes the
                // stream even if setting the wallpaper throws.
                withContext(Dispatchers.IO) {
                    WallpaperServer.open(activity, expanded.wallpaper.path).use { controller.setWallpaper(it, null) }
                }
                Toast.makeText(activity, R.string.wallpaper_collection_wallpaper_set, Toast.LENGTH_SHORT).show()
                activity.collapseWallpaper()
            } catch (e: ServerConnectionException) {
                // Only ServerConnectionException is caught here. Any other exception still leaves
                // the coroutine.
                CallbackUtils.reportFailure(FailureReporter, e)
            } finally {
                // finally hides the loader after success, after a caught connection error, and
                // after any other exception or cancellation.
                activity.loadingController.hide()
            }
        }
    }
}
