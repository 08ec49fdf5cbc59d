/*
 * Implementations write their named values into the given spec builder.
 */
package app.core

interface SpecSource {
  fun writeTo(builder: SpecBuilder)
}
