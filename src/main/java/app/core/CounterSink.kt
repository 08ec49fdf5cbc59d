/*
 * Takes an amount, as a long, recorded under a cap string.
 */
package app.core

interface CounterSink {
  fun recordCount(cap: String, amount: Long)
}
