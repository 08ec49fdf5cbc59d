/*
 * A volatile on/off switch, so a write on one thread is seen by others.
 */
package app.core

class FeatureSwitch(@Volatile var enabled: Boolean) {
  fun value(): Any = enabled

  companion object {
    @JvmField
    val DEFAULT = FeatureSwitch(false)
  }
}
