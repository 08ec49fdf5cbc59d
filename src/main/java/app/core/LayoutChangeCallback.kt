package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Kind 2: once the list has been laid out, moves its content below the toolbar (as the screen
 * does at once when the list is already laid out), and then stops listening.
 */
class LayoutChangeCallback(
    private val kind: Int,
    private val recyclerView: RecyclerView,
    private val toolbarBackground: View?,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removed first, so it runs only once even though the changes below cause another layout.
        view.removeOnLayoutChangeListener(this)
        val toolbar = toolbarBackground ?: return
        // Measured already, though the toolbar may be laid out after the list in this pass.
        val toolbarHeight = toolbar.measuredHeight
        // Clips away content above half the toolbar height, e.g. a 112 px toolbar hides everything
        // above y 56.
        recyclerView.clipBounds = Rect(0, toolbarHeight / 2, recyclerView.width, Int.MAX_VALUE)
        recyclerView.setPadding(
            recyclerView.paddingLeft, recyclerView.paddingTop + toolbarHeight,
            recyclerView.paddingRight, recyclerView.paddingBottom
        )
        // Brings the first item to rest just below the added padding.
        recyclerView.scrollToPosition(0)
    }
}
