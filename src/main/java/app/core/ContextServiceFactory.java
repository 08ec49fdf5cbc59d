package app.core;

import android.content.Context;

/** Gets a system service from the application context; kind 0 is the audio manager. */
public final class ContextServiceFactory implements ValueSupplier {
    private final Context context;
    private final int kind;

    public ContextServiceFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Uses the application context so the service does not hold an activity; every kind other
        // than 0 gives null.
        return kind == 0 ? context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE) : null;
    }
}
