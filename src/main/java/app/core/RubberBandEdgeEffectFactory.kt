/*
 * Every edge effect made for a RecyclerView hands overscroll pulls and releases to the rubber-band
 * layout, and draws nothing itself.
 */
package app.core

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.RubberBandLayout

/** Overscroll of a list stretches [layout] instead of drawing a glow. */
class RubberBandEdgeEffectFactory(private val layout: RubberBandLayout) : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
        object : EdgeEffect(view.context) {
            // Bottom-edge pulls are negated, so the layout stretches the other way from top-edge
            // pulls.
            private val sign = if (direction == DIRECTION_BOTTOM) -1 else 1

            override fun onPull(deltaDistance: Float, displacement: Float) {
                // deltaDistance is a fraction of the list's height, so 0.1 on an 800-pixel list
                // pulls 80 pixels.
                layout.pull(sign * deltaDistance * view.height)
            }

            override fun onRelease() {
                layout.release()
            }

            override fun draw(canvas: android.graphics.Canvas): Boolean = false
        }
}
