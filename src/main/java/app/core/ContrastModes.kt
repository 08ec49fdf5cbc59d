package app.core

// How a colour is lightened or darkened: by CIE-Lab lightness or HSV value.
enum class ContrastModes {
  LAB, HSV;

  companion object {
    /**
     * Gives mode back unchanged. A value outside 0 to 1 throws.
     */
    fun ordinalOf(mode: Int): Int = values()[mode].ordinal
  }
}
