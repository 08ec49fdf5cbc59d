package app.core

// Finds the layout of a protobuf-lite message class.
interface MessageLayoutFactory {
  fun layoutFor(messageType: Class<*>): MessageLayout
  fun isSupported(c: Class<*>): Boolean
}
