/*
 * Holds one shared Matrix, built as the identity, in a static field.
 */
package app.core

object ViewTransforms {
  @JvmField
  val IDENTITY = android.graphics.Matrix()
}
