/*
 * A path string as a data class, compared and hashed by its text.
 */
package app.core

data class FilePath(val path: String)
