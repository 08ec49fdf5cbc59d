/*
 * Receives an event as a priority and an optional serializable message.
 */
package app.core

interface ErrorSink {
  fun onEvent(priority: Int, message: java.io.Serializable?)
}
