package dralalio.launcher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A container that stretches with an overscroll pull, with the views that follow it, and springs back. */
open class RubberBandLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    internal val followers = mutableListOf<View>()

    /** Moves the content (damped) by an overscroll pull of the given pixels. */
    fun pull(distance: Float) {
        // A third of the pull is added to the current offset; e.g. a 90 px pull moves 30 px.
        move(translationY + distance / 3)
    }

    fun release() {
        // Release snaps straight back to zero, without animation.
        move(0f)
    }

    private fun move(offset: Float) {
        translationY = offset
        followers.forEach { it.translationY = offset }
    }
}
