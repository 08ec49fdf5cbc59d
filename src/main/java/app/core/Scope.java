package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A scope: a named token (META), or the coroutine scope that a screen's tasks run in.
 */
public class Scope implements CoroutineScope {
    /** The scope of descriptors whose names are qualified by their prefix. */
    public static final Scope META = new Scope();

    private final CoroutineContext context;

    public Scope() {
        // An empty context has no job or dispatcher, so tasks launched in META have no parent job
        // to cancel them.
        this(EmptyCoroutineContext.INSTANCE);
    }

    public Scope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
