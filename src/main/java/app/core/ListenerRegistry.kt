package app.core

// The notification listener that is connected now, if any.
class ListenerRegistry {
  @Volatile
  var conversationManager: ConversationManager? = null

  companion object {
    /**
     * Null while no listener is connected; volatile so every thread reads the latest connection.
     */
    @Volatile
    @JvmStatic
    var active: ListenerRegistry? = null

    fun activeListener(): ListenerRegistry? = active
  }
}
