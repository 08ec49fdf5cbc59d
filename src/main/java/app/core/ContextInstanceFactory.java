package app.core;

import android.content.Context;

/** Gives the context the data transport runs in. */
public final class ContextInstanceFactory implements ValueProvider {
    public final Context context;

    public ContextInstanceFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        // Always the same context object, not a new one per call.
        return context;
    }
}
