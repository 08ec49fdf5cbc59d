package app.core

// The pending actions of the notifications in conversations, newest first.
class ConversationManager {
  val pending = java.util.concurrent.CopyOnWriteArrayList<PendingAction>()

  /**
   * Returns a copy, so later changes to pending do not show in it.
   */
  fun snapshot(): List<PendingAction> = ArrayList(pending)
}
