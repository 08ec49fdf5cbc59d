/*
 * Two callbacks an implementer gets when its owner starts and when it stops.
 */
package app.core

interface LifecycleCallbacks {
  fun onStart()
  fun onStop()
}
