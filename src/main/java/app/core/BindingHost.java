package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Owns the coroutine scope that views are bound in; the bindings end with the scope.
 */
public class BindingHost {
    /**
     * Cancelling this scope ends every binding launched in it.
     */
    public final CoroutineScope scope;

    public BindingHost(CoroutineScope scope) {
        this.scope = scope;
    }
}
