/*
 * Copies a builder's values into a new map, keeping insertion order.
 */
package app.core

object SpecBuilders {
  fun build(builder: SpecBuilder): Map<String, Any?> = LinkedHashMap(builder.values)
}
