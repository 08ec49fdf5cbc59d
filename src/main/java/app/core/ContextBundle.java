package app.core;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Holds an app {@link Context} together with its {@link WorkerParameters}.
 */
public final class ContextBundle {
    public final Context appContext;

    public final WorkerParameters params;

    /**
     * Stores both references as given; neither argument is checked for null.
     */
    public ContextBundle(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }
}
