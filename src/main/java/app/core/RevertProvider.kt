package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reverts a change in its scope by running [onRevert]. */
open class RevertProvider(@JvmField val scope: CoroutineScope, private val onRevert: suspend () -> Unit) {
    /**
     * Runs in the caller's coroutine; scope is not used here.
     */
    suspend fun revert() = onRevert()
}

/** The coroutine of one revert. */
class RevertBlock(private val provider: RevertProvider, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope passed in is unused; the revert runs where this block runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = provider.revert()
}
