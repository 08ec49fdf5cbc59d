/*
 * Looks up a dependency by its qualified key and returns a non-null value.
 */
package app.core

interface DependencyContainer {
  fun get(key: QualifiedKey): Any
}
