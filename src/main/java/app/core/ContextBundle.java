package app.core;

import android.content.Context;

/**
 * Holds an app {@link Context} together with its {@link WorkerParameters2}.
 */
public final class ContextBundle {
    public final Context appContext;

    public final WorkerParameters2 params;

    /**
     * Stores both references as given; neither argument is checked for null.
     */
    public ContextBundle(Context appContext, WorkerParameters2 params) {
        this.appContext = appContext;
        this.params = params;
    }
}
