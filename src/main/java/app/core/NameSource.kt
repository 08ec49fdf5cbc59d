/*
 * Something that gives a label, or null when it has none.
 */
package app.core

interface NameSource {
  fun label(): String?
}
