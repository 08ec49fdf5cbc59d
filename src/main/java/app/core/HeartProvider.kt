package app.core

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hearts (likes) in its scope: a tapped heart runs [onHeart] with its view and host. */
open class HeartProvider(
    @JvmField val scope: CoroutineScope,
    private val onHeart: suspend (View, ViewHost?) -> Unit,
) {
    /**
     * Suspends until onHeart returns; it runs in the caller's coroutine, not in scope.
     */
    suspend fun heart(view: View, host: ViewHost?) = onHeart(view, host)
}

/** The coroutine of one heart tap. */
class HeartBlock(
    private val provider: HeartProvider,
    private val view: View,
    private val host: ViewHost?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is unused; the provider's handler does the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = provider.heart(view, host)
}
