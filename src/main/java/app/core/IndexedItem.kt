/*
 * Pairs an index with its source. As a data class it has value equality.
 */
package app.core

data class IndexedItem(val index: Int, val source: Any?)
