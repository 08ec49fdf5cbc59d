package app.core

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine a view click starts in its host's scope: runs [body] for the view. */
class ViewBinder(
    private val view: View,
    private val body: SuspendContinuation,
    private val host: ScopeHost,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the body runs with the bound view.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        body.run(view)
    }
}
