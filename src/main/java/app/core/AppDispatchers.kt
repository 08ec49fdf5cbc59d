/*
 * Exposes the coroutine IO dispatcher as a static field that Java can read.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
  @JvmField
  val io: CoroutineDispatcher = Dispatchers.IO
}
