package app.core

import android.animation.TimeInterpolator
import android.view.animation.DecelerateInterpolator

object Interpolators {
  @JvmField
  val SLIDE_IN: TimeInterpolator = DecelerateInterpolator(1.5f)
}
