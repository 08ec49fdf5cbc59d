/*
 * Holds the integer flags that a spec builder is created with.
 */
package app.core

class SpecMode(val flags: Int)
