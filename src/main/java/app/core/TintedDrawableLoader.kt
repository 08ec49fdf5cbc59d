package app.core

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import dralalio.launcher.R
import kotlinx.coroutines.flow.FlowCollector

class TintedDrawableLoader(
    @DrawableRes private val resId: Int
) : suspend (HandledResult, Context) -> TintedResult {

    override suspend fun invoke(handled: HandledResult, context: Context): TintedResult {
        val d = context.getDrawable(resId)
        val tint = context.resolve(R.attr.onBackgroundColor)
        // getDrawable returns null for a missing resource, so the non-null assertion throws there;
        // the mutated copy is tinted so other users of the drawable stay untouched.
        val mutableDrawable = DrawableCompat.wrap(d!!.mutate())
        DrawableCompat.setTint(mutableDrawable, tint)
        return TintedResult(mutableDrawable, 0.6666667f)
    }
}

class RefreshClickAction(
    private val controller: PanelController
) : suspend (HandledResult, View) -> Unit {

    /**
     * The progress indicator is activated before either path, so it shows whether or not loading
     * is needed.
     */
    override suspend fun invoke(handled: HandledResult, view: View) {
        controller.progress.setActive(true)
        // Already loaded: only the update is dispatched
        if (controller.loadState.isLoaded()) {
            controller.updater.dispatch(true, 2048L)
            return
        }
        // Loading and refresh must finish before the update is dispatched, so the dispatch sees
        // the loaded state.
        controller.loader.ensureLoaded(LoadRequest(25))
        controller.refresh()
        controller.updater.dispatch(true, 2048L)
    }
}

// Emits StatusUpdate(true) in place of an error thrown upstream
class ErrorStatusEmitter : suspend (FlowCollector<StatusUpdate>, Throwable) -> Unit {

    /**
     * The error itself is ignored; every failure maps to the same status.
     */
    override suspend fun invoke(collector: FlowCollector<StatusUpdate>, error: Throwable) {
        collector.emit(StatusUpdate(true))
    }
}
