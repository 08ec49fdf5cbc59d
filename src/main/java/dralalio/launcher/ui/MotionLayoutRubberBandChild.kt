package dralalio.launcher.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The header layer above a RubberBandLayout; it moves with the layout's stretch. */
open class MotionLayoutRubberBandChild(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * After this, the layout's moves set this view's vertical offset too.
     */
    fun setRubberBandLayout(layout: RubberBandLayout) {
        layout.followers.add(this)
    }
}
