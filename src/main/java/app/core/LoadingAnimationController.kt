package app.core

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope

/** Shows and hides a screen's loading animation, tinted with the given colour. */
class LoadingAnimationController(
    val scope: CoroutineScope,
    val flags: Int,
    val animationView: LottieAnimationView,
) {
    fun show(color: Int) {
        // The tint is set before the view is shown, so the animation never appears in its previous
        // colour.
        animationView.setColorFilter(color)
        animationView.visibility = View.VISIBLE
    }

    fun hide() {
        // GONE, not INVISIBLE, so the hidden view takes no layout space.
        animationView.visibility = View.GONE
    }
}
