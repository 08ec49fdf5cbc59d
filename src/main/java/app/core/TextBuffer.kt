/*
 * Collects appended strings in order, and readText returns all of them joined.
 */
package app.core

class TextBuffer {
  private val text = StringBuilder()

  fun writeText(value: String) {
    text.append(value)
  }

  fun readText(): String = text.toString()
}
