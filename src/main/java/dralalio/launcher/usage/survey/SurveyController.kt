package dralalio.launcher.usage.survey

import app.core.SurveyState
import kotlinx.coroutines.CoroutineScope

/** The usage survey: its state, where its errors go ([handler]), its scope, and how it is shown. */
class SurveyController(
    @JvmField var state: SurveyState?,
    @JvmField val handler: Any,
    @JvmField val scope: CoroutineScope,
    private val onShow: suspend (SurveyState) -> Unit,
) {
    /**
     * Showing is delegated to onShow; the state field is not updated here.
     */
    suspend fun show(state: SurveyState) = onShow(state)
}
