package app.core;

import android.content.Context;

/** A value read from the context: kind 0 the package name, else the event database's path. */
public final class ContextValueFactory implements ValueProvider {
    public final ValueProvider context;
    public final int kind;

    public ContextValueFactory(ValueProvider context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The provider must supply a Context, or this cast throws.
        Context c = (Context) context.get();
        // getDatabasePath gives the path whether or not the file exists yet.
        return kind == 0 ? c.getPackageName() : c.getDatabasePath("transport_events.db").getPath();
    }
}
