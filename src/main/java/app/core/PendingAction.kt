package app.core

// An action a notification offers, performed for a target from a view.
fun interface PendingAction {
  /**
   * A single method, so a Kotlin lambda can stand for it.
   */
  fun perform(target: ActionTarget, view: android.view.View)
}
