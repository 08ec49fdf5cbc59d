package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A scope icon work is launched in. */
interface LaunchScope : CoroutineScope

/** Where an item's icon is shown. */
fun interface IconTarget {
    fun showIcon(drawable: Drawable)
}

/** An item's icon: where it comes from, the view it goes to, and the scope its loads run in. */
class IconPresenter(
    @JvmField val context: Context,
    @JvmField val scope: Any?,
    @JvmField val target: Any?,
    @JvmField var source: Any?,
)

/** A loaded icon source. */
class IconResult(@JvmField val source: Any?)

/** Loads the presenter's icon again and shows it. */
class IconRefreshJob(private val presenter: IconPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Reads the current source, so a drawable stored by ApplyIconJob is shown; a null target does
     * nothing, and a target of another type fails the cast.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (presenter.target as IconTarget?)?.showIcon(IconDrawables.toDrawable(presenter.source, presenter.context.resources))
    }
}

/** Shows a loaded icon and keeps it as the presenter's source. */
class ApplyIconJob(
    private val target: IconTarget?,
    private val drawable: Drawable,
    private val presenter: IconPresenter,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stored before showing, so a later refresh shows this same drawable.
        presenter.source = drawable
        target?.showIcon(drawable)
    }
}
