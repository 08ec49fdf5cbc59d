package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.Result
import kotlin.coroutines.resume

/** The value of a Result, or null for a failure; any other value is passed on. */
fun resultOrNull(result: Any?): Any? = if (result is Result<*>) result.getOrNull() else result

/**
 * Sets the listener and asks for insets at once.
 */
fun doOnApplyWindowInsets(view: View, listener: View.OnApplyWindowInsetsListener) {
    view.setOnApplyWindowInsetsListener(listener)
    // Without this, the listener runs only when the insets next change.
    view.requestApplyInsets()
}

/**
 * Fades in from the current alpha over 300 ms.
 */
fun View.fadeIn(): ViewPropertyAnimator =
    animate().alpha(1f).setInterpolator(Interpolators.DECELERATE).setDuration(300L)

suspend fun ViewPropertyAnimator.awaitEnd() = AnimatorUtils.awaitEnd(this)

/** The colour a theme attribute names, or 0 when the theme has none. */
fun Context.resolveColorAttr(attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else 0
}

object AnimatorUtils {
    /** Suspends until the animation ends; cancelling the caller cancels the animation. */
    @JvmStatic
    suspend fun awaitEnd(animator: ViewPropertyAnimator) = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { animator.cancel() }
        animator.setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The view's animator is reused for its later animations, so the listener is
                    // taken off once this one ends.
                    animator.setListener(null)
                    // A cancelled caller must not be resumed.
                    if (continuation.isActive) continuation.resume(Unit)
                }
            },
        )
    }
}

object LayoutUtils {
    @JvmStatic
    fun attach(view: View, callback: View.OnApplyWindowInsetsListener) = doOnApplyWindowInsets(view, callback)
}

/**
 * Window-inset handlers picked by [kind]: 1 keeps a view's content below the status bar. Also
 * takes each window layout a window listener is given, and hands it to [onLayout].
 */
class LayoutCallback(val kind: Int) : View.OnApplyWindowInsetsListener {
    /**
     * Below zero means the view's own top padding has not been read yet.
     */
    private var basePadding = -1

    @JvmField
    var onLayout: ((Any?) -> Unit)? = null

    fun onLayoutChanged(layoutInfo: Any?) {
        onLayout?.invoke(layoutInfo)
    }

    override fun onApplyWindowInsets(view: View, insets: android.view.WindowInsets): android.view.WindowInsets {
        if (kind == 1) {
            // Read once, so later insets replace the inset part instead of piling up: padding 16
            // with insets 24, then 30, gives 40, then 46.
            if (basePadding < 0) basePadding = view.paddingTop
            view.setPadding(view.paddingLeft, basePadding + insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        }
        // The insets are returned as given, so the view's children still receive them.
        return insets
    }
}
