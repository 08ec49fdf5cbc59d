package app.core

// Collects the named values of a Spec.
class SpecBuilder(val mode: SpecMode) {
  /**
   * A linked map, so names keep the order they were first added.
   */
  val values = LinkedHashMap<String, Any?>()
}
