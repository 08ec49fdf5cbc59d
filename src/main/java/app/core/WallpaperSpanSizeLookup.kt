package app.core

import androidx.recyclerview.widget.GridLayoutManager
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/** Kind 1: wallpapers take one span of the grid; link and error rows take the whole row. */
class WallpaperSpanSizeLookup(
    private val activity: WallpaperCollectionActivity,
    private val layoutManager: GridLayoutManager,
    private val kind: Int,
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Asks the adapter, so spans follow the same type rules as its rows.
     */
    override fun getSpanSize(position: Int): Int =
        if (activity.wallpaperAdapter.getItemViewType(position) == WallpaperAdapter.TYPE_WALLPAPER) 1
        else layoutManager.spanCount
}
