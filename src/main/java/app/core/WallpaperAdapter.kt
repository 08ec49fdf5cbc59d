/*
 * Feeds a grid with three row kinds, wallpapers, error rows and link rows, kept in one list that
 * either submit method replaces before notifying observers. The view type of each item decides
 * which layout is inflated and how onBindViewHolder fills it. Thumbnails and full images load off
 * the main thread in the activity's lifecycle scope. expand records the open wallpaper on the
 * activity, so a full image that arrives late is applied only while that wallpaper is still the
 * one shown.
 */
package app.core

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest.Wallpaper
import dralalio.launcher.theming.wallpapers.WallpaperServer
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The wallpapers screen's list: the wallpapers (or the error row) followed by the link rows.
 * Tapping a wallpaper opens it full size.
 */
class WallpaperAdapter(context: Context, private val activity: WallpaperCollectionActivity) : BaseViewAdapter() {
    private val inflater = LayoutInflater.from(context)
    private var items: List<Any> = emptyList()

    class Holder(view: View) : ViewHolderBase(view)

    fun submitWallpapers(type: WidgetType, wallpapers: List<*>, links: List<LinkItem>) {
        // Drops nulls from the wallpapers and puts the links after them, so link rows always sit
        // at the end of the list.
        items = wallpapers.filterNotNull() + links
        observers.dispatchDataSetChanged()
    }

    fun submitErrors(errors: List<ErrorItem>, type: WidgetType, links: List<LinkItem>) {
        items = errors + links
        observers.dispatchDataSetChanged()
    }

    fun getItem(position: Int): Any = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * Anything that is neither a link nor an error counts as a wallpaper, so
     * WallpaperSpanSizeLookup gives it a single grid cell.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is LinkItem -> TYPE_LINK
        is ErrorItem -> TYPE_ERROR
        else -> TYPE_WALLPAPER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase = Holder(
        inflater.inflate(
            when (viewType) {
                TYPE_LINK -> R.layout.wallpaper_link_item
                TYPE_ERROR -> R.layout.wallpaper_error_item
                else -> R.layout.wallpaper_item
            }, parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is LinkItem -> {
                view.findViewById<ImageView>(R.id.icon).setImageResource(item.iconRes)
                view.findViewById<TextView>(R.id.title).setText(item.titleRes)
                view.findViewById<TextView>(R.id.summary).apply {
                    // Hides the summary when the link has none and sets the text only when it has
                    // one, so a recycled row never shows an earlier summary.
                    visibility = if (item.summaryRes == null) View.GONE else View.VISIBLE
                    item.summaryRes?.let { setText(it) }
                }
                view.setOnClickListener(item.action)
            }
            is ErrorItem -> view.setOnClickListener(item.action)
            is Wallpaper -> {
                val image = view as ImageView
                image.contentDescription = item.id
                // Loads the thumbnail in the activity's scope; a null bitmap from a failed load
                // leaves the image as it was.
                activity.lifecycleScope.launch {
                    loadBitmap(item.thumb)?.let { image.setImageBitmap(it) }
                }
                view.setOnClickListener { expand(image, item) }
            }
        }
    }

    /** Opens the wallpaper full size over the grid, first as its thumbnail, then the full image. */
    fun expand(thumbnail: ImageView, wallpaper: Wallpaper) {
        val expanded = ExpandedWallpaper(activity, thumbnail, wallpaper)
        // Recording this instance lets the load below and WallpaperCloseCallback tell whether this
        // expansion is still the current one.
        activity.expandedWallpaper = expanded
        activity.wallpaperExpanded.apply {
            setImageDrawable(thumbnail.drawable)
            clipBounds = null
            visibility = View.VISIBLE
        }
        thumbnail.visibility = View.INVISIBLE
        activity.toolbarController.isEnabled = true
        activity.onWallpaperExpanded(true)
        activity.lifecycleScope.launch {
            val bitmap = loadBitmap(wallpaper.path)
            // Compares by identity, so if another wallpaper was expanded or this one closed in the
            // meantime, the late bitmap is dropped and the loading indicator is left alone.
            if (activity.expandedWallpaper === expanded) {
                bitmap?.let { activity.wallpaperExpanded.setImageBitmap(it) }
                activity.loadingController.hide()
            }
        }
    }

    /**
     * Opens and decodes the stream on the IO dispatcher and closes it through use; a
     * ServerConnectionException is reported and yields null, while other exceptions propagate.
     */
    private suspend fun loadBitmap(path: String) = try {
        withContext(Dispatchers.IO) { WallpaperServer.open(activity, path).use { BitmapFactory.decodeStream(it) } }
    } catch (e: ServerConnectionException) {
        CallbackUtils.reportFailure(FailureReporter, e)
        null
    }

    companion object {
        const val TYPE_WALLPAPER = 0
        const val TYPE_LINK = 1
        const val TYPE_ERROR = 2
    }
}
