package app.core

// A panel that loads its content and shows progress while it refreshes.
interface PanelController {
  val progress: Progress
  val loadState: LoadState
  val updater: Updater
  val loader: Loader

  /** The model the panel's commands run on. */
  val model: Any?
    get() = null

  suspend fun refresh()

  fun interface Progress {
    fun setActive(active: Boolean)
  }

  fun interface LoadState {
    fun isLoaded(): Boolean
  }

  fun interface Updater {
    /**
     * PanelCommand calls this with animate false and its int code as flags.
     */
    fun dispatch(animate: Boolean, flags: Long)
  }

  interface Loader {
    suspend fun ensureLoaded(request: LoadRequest)
  }
}
