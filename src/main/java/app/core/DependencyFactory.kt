/*
 * Builds one dependency, taking any others it needs from the container.
 */
package app.core

interface DependencyFactory {
  fun create(container: DependencyContainer): Any
}
