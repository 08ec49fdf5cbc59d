package app.core

import dralalio.launcher.usage.survey.SurveyController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that shows the usage survey in the given state. */
class SurveyBlock(
    private val controller: SurveyController,
    private val state: SurveyState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the state shown is the one given at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = controller.show(state)
}
