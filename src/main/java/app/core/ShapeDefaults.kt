package app.core

/** Defaults of shape styles. */
class ShapeDefaults {
  /**
   * An empty companion, so members can be hung on ShapeDefaults.Companion.
   */
  companion object
}
