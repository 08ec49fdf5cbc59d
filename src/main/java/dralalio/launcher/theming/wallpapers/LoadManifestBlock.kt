/*
 * Fetches manifest.json from the wallpaper server and parses it into a
 * WallpaperCollectionManifest. It does this as a suspend lambda given a coroutine scope.
 */
package dralalio.launcher.theming.wallpapers

import dralalio.launcher.util.exception.ServerConnectionException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException

/** Loads the wallpaper manifest from the wallpaper server (blocking: run it on the IO dispatcher). */
class LoadManifestBlock(
    private val activity: WallpaperCollectionActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> WallpaperCollectionManifest {
    override suspend fun invoke(scope: CoroutineScope): WallpaperCollectionManifest {
        // The whole body is decoded as UTF-8, and use closes the stream even if reading throws.
        val json = WallpaperServer.open(activity, "manifest.json").use { it.readBytes().decodeToString() }
        return try {
            WallpaperCollectionManifest.parse(json)
        } catch (e: JSONException) {
            // Malformed JSON or a missing key becomes a ServerConnectionException. Callers then
            // handle one IOException type for both network and content failures.
            throw ServerConnectionException("Wallpaper server sent a bad manifest", e)
        }
    }
}
