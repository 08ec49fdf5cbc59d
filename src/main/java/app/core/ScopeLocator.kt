package app.core

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/** The dependency scope of a component: its own when it has one, else the app's root scope. */
object ScopeLocator {
    /**
     * A KoinScopeComponent resolves from its own scope, and any other owner from the root scope.
     * Koin must be started, or GlobalContext.get() throws.
     */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun scopeOf(owner: Any): Scope =
        (owner as? KoinScopeComponent)?.scope ?: GlobalContext.get().scopeRegistry.rootScope
}
