package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** One screen of the Pro activity: its layout, added to the activity's content, and its own coroutine scope. */
abstract class PurchaseScreen(val activity: PurchaseProActivity, layoutRes: Int) {
    val context: Context get() = activity
    val container: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
    /**
     * The view is inflated with attachToRoot false, so the container's layout params apply, then
     * added by hand. The screen is on display from construction onward.
     */
    val view: View = LayoutInflater.from(activity).inflate(layoutRes, container, false).also { container.addView(it) }
    val rootView: View get() = view
    /**
     * The scope runs on the main thread and is cancelled in fadeOutAndRemove.
     */
    val scope = MainScope()

    open suspend fun animateIn() {
        // Starts fully transparent so the fade always runs from clear.
        view.alpha = 0f
        view.fadeIn().awaitEnd()
    }

    /** Entrance after [animateIn]. */
    open suspend fun runCardAnimation() {}

    /** Leaves the screen with its exit animation and removes it. */
    open suspend fun runEntranceAnimation() = fadeOutAndRemove()

    open suspend fun fadeOutAndRemove() {
        // The view is removed before the scope is cancelled, so a call from inside scope still
        // removes the view.
        container.removeView(view)
        scope.cancel()
    }

    open suspend fun onNoOp() {}

    open fun bindPaddingBottomInfo(i: Int) {}

    open fun onResume() {}

    open fun stopEffects() {}
}

interface PurchaseScreenCallbacks {
    fun onShow()

    fun onShown()

    fun onHidden()

    fun onError(error: PurchaseError)
}

/** A failed purchase, with the store's response code. */
class PurchaseError(val responseCode: Int)
