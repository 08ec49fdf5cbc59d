package app.core

// Loads the startup feature switches.
object StartupFlags {
  /**
   * Always supplies FeatureSwitch.DEFAULT; nothing is read or stored.
   */
  @JvmField
  val LOADER: java.util.function.Supplier<FeatureSwitch> = java.util.function.Supplier { FeatureSwitch.DEFAULT }
}
