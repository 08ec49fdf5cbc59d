package app.core;

import android.content.Intent;

/** A service that handles each intent it is sent on a worker. */
public interface IntentReceiver {
    /**
     * Called once for each intent received, on a worker rather than the main thread.
     */
    void onIntent(Intent intent);
}
