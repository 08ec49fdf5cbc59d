package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.widget.ImageView

/** At the end of a clip animation the view gets its starting clip back and [onEnd] runs. */
class ClipAnimatorListener(
    private val view: ImageView,
    private val startClip: Rect,
    private val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Outline clipping is turned off first, so only the restored clip bounds shape the view.
        view.clipToOutline = false
        view.clipBounds = startClip
        // Runs after the view is restored, so onEnd sees the starting clip.
        onEnd()
    }
}
