package app.core

// 1 plays animations in full, 2 reduces motion.
interface AnimationModeSource {
  /**
   * The context may be null, so implementations must cope with that.
   */
  fun getAnimationMode(context: android.content.Context?): Int
}
