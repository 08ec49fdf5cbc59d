/*
 * Supplies a value through provide, typed only as Any.
 */
package app.core

interface FlagProvider {
  fun provide(): Any
}
