// Stand-in for androidx.lifecycle (Android archive): an owner's lifecycle and the main-thread coroutine scope that ends with it.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

open class Lifecycle {
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Ends the owner's lifecycle: its scope's coroutines are cancelled. */
    fun destroy() {
        coroutineScope.cancel()
    }
}

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = lifecycle.coroutineScope
