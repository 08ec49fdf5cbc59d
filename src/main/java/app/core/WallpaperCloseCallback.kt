package app.core

import android.view.View

/** Kind 12: ends a collapse; the full-size view is hidden and reset, and nothing is expanded any more. */
class WallpaperCloseCallback(private val kind: Int, private val expanded: ExpandedWallpaper) : () -> Unit {
    override fun invoke() {
        val activity = expanded.activity
        // Scale and position are reset, so the next expansion starts from the untransformed view.
        activity.wallpaperExpanded.apply {
            visibility = View.INVISIBLE
            scaleX = 1f
            scaleY = 1f
            x = 0f
            y = 0f
        }
        // The thumbnail comes back once its full-size copy is hidden.
        expanded.thumbnail.visibility = View.VISIBLE
        // Clears only this expansion, so a newer one stays current.
        if (activity.expandedWallpaper === expanded) activity.expandedWallpaper = null
    }
}
