/*
 * A shared decelerating cubic easing curve, exposed to Java as a static field through JvmField.
 */
package app.core

import android.animation.TimeInterpolator
import android.view.animation.PathInterpolator

object Easings {
    @JvmField
    val SMOOTH: TimeInterpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
}
