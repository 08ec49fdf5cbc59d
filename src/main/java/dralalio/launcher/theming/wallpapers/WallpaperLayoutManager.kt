package dralalio.launcher.theming.wallpapers

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import dralalio.launcher.ui.RubberBandLayout

/** The wallpapers grid: [SPAN_COUNT] thumbnails a row, inside the screen's rubber band layout. */
class WallpaperLayoutManager(context: Context, val rubberBandLayout: RubberBandLayout) :
    GridLayoutManager(context, SPAN_COUNT) {
    companion object {
        /**
         * Every row holds three thumbnails; e.g. 10 wallpapers fill four rows, the last with one.
         */
        const val SPAN_COUNT = 3
    }
}
