package app.core;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** A component built from the application context, the options, its collected and deferred dependencies and its executor. */
public final class ManagedComponent {
    public final Context context;
    public final Object options;
    public final Set<Object> consumers;
    public final Supplier<Object> deferred;
    public final Executor executor;

    /**
     * Everything is stored as given: the consumer set is not copied and deferred is not called
     * here, so that dependency is resolved only when someone asks for it.
     */
    public ManagedComponent(Context context, Object options, Set<Object> consumers, Supplier<Object> deferred, Executor executor) {
        this.context = context;
        this.options = options;
        this.consumers = consumers;
        this.deferred = deferred;
        this.executor = executor;
    }
}
