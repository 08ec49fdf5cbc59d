package app.core

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Binds a shortcut view in its host's scope: enabled or not, shown or hidden, then handed to the
 * action to fill in.
 */
class BindViewBlock(
    private val enabled: Boolean,
    host: BindingHost,
    private val view: View,
    private val visible: Boolean,
    private val action: ActionProcessor?,
    count: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // State and visibility are set before the action sees the view.
        view.isEnabled = enabled
        view.visibility = if (visible) View.VISIBLE else View.GONE
        // With a null action the view is only enabled and shown or hidden.
        action?.process(view)
    }
}
