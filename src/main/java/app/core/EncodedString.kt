package app.core

// A string kept encoded in the app. It is not decoded here: the text is empty.
class EncodedString(val id: Int) {
  /**
   * Every id prints the same, so the text never tells two instances apart.
   */
  override fun toString(): String = ""
}
