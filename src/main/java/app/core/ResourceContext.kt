package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dralalio.launcher.theming.ThemeManager

/**
 * The app's base activity: its screen, the theme manager, the activity-result callbacks it
 * registers, the back dispatcher its back presses go through, and a lifecycle whose scope ends
 * with the activity.
 */
abstract class ResourceContext : Activity(), LifecycleOwner {
    abstract val screen: Screen
    override val lifecycle = Lifecycle()
    private val resultCallbacks = mutableListOf<Pair<ActivityCallbacks, CallbackUtils>>()
    /**
     * The fallback runs the platform's own back handling when no dispatcher callback takes the
     * press.
     */
    private val backDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Called after super, so the context is attached. The base context stands in when
        // applicationContext is null.
        ThemeManager.instance.attach(newBase.applicationContext ?: newBase)
    }

    fun themeProvider(): Any = ThemeManager.instance

    /** What the activity's dependencies are looked up from. */
    fun dependencyResolver(): ResourceContext = this

    /** Registers a callback for the results of activities started with the request code of [request]. */
    fun registerCallback(callback: ActivityCallbacks, request: CallbackUtils) {
        // Nothing is deduplicated, so a pair registered twice receives each result twice.
        resultCallbacks.add(callback to request)
    }

    fun backDispatcher(): OnBackPressedDispatcher = backDispatcher

    open fun rootViewGroup(): ViewGroup? = null

    @Deprecated("Back presses go through backDispatcher()")
    override fun onBackPressed() {
        backDispatcher.onBackPressed()
    }

    @Deprecated("Results go to the registered callbacks")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The platform handler runs first. Then every callback whose request code matches receives
        // the result, in registration order.
        resultCallbacks.filter { it.second.requestCode == requestCode }.forEach { it.first.onResult(resultCode, data) }
    }

    override fun onDestroy() {
        // The lifecycle ends before the platform teardown, so its scope is finished first.
        lifecycle.destroy()
        super.onDestroy()
    }
}
