/*
 * Runs a suspend block on the given dispatcher through withContext and returns its result.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object ContextSwitcher {
  suspend fun <T> runIn(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): T =
    withContext(dispatcher, block)
}
