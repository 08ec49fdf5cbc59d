package app.core

import android.view.View

/** A suspending body run for a clicked view. */
interface SuspendContinuation {
    /**
     * A suspending call, so it can run only from a coroutine.
     */
    suspend fun run(view: View)
}
