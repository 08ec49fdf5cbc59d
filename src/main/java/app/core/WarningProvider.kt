package app.core

// Loads the drawables of a grid of items.
interface WarningProvider {
  /**
   * The grid whose item drawables are loaded.
   */
  val grid: Any?

  suspend fun loadDrawable(filter: EnabledFilter, index: Int, source: Any?): android.graphics.drawable.Drawable?
}
