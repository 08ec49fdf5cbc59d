package dralalio.launcher.theming

import android.app.WallpaperManager
import app.core.WallpaperStreamSetter
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sets the device wallpaper from an image stream, off the main thread. */
class WallpaperController(@JvmField val wallpaperManager: WallpaperManager) {
    /** Returns the new wallpaper's id where the platform gives one; flags pick home and/or lock screen. */
    suspend fun setWallpaper(stream: InputStream, flags: Int?): Any? = withContext(Dispatchers.IO) {
        // withContext(Dispatchers.IO) keeps the blocking stream read off the caller's thread and
        // returns its result.
        WallpaperStreamSetter(this@WallpaperController, stream, flags, null).invoke(null, null)
    }
}
