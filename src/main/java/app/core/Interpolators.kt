/*
 * Holds shared animation interpolators, each created once and reused by every caller.
 */
package app.core

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.PathInterpolator

object Interpolators {
  @JvmField
  val SLIDE_IN: TimeInterpolator = DecelerateInterpolator(1.5f)

  @JvmField
  val DEFAULT: TimeInterpolator = AccelerateDecelerateInterpolator()

  /**
   * A cubic Bézier curve with control points (0.4, 0) and (0.2, 1): a quick rise, then a long
   * gentle ending.
   */
  @JvmField
  val STANDARD: TimeInterpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)

  @JvmField
  val DECELERATE: TimeInterpolator = DecelerateInterpolator()
}
