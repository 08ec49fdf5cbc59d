package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Loads the wallpaper collection again every [RETRY_DELAY_MS] until a load succeeds; the
 * successful load cancels this job.
 */
class RetryLoadBlock(
    private val activity: WallpaperCollectionActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // The delay comes first, so the first reload happens 3000 ms after start. Cancelling
            // the job ends the loop at the delay.
            delay(RETRY_DELAY_MS)
            WallpaperCollectionActivity.loadWallpapers(activity)
        }
    }

    companion object {
        const val RETRY_DELAY_MS = 3000L
    }
}
