package app.core

// When the app started, recorded once.
object StartupClock {
  @JvmField
  val initLock = Any()
  @JvmField
  val stateLock = Any()
  @JvmField
  var started = false
  @JvmField
  var startTime = 0L

  /**
   * Wall-clock milliseconds, so it jumps when the device clock is changed.
   */
  fun now(): Long = System.currentTimeMillis()
}
