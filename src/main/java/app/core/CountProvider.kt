package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Counts taps in its scope: each one runs [onCount]. */
open class CountProvider(@JvmField val scope: CoroutineScope, private val onCount: suspend () -> Unit) {
    suspend fun count() = onCount()
}

/** The coroutine of one counted tap. */
class CountBlock(private val provider: CountProvider, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call runs the provider's onCount once, in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = provider.count()
}
