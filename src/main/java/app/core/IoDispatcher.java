package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for disk and database work. */
public final class IoDispatcher {
    /**
     * Dispatchers.IO's shared pool, read once when the class loads.
     */
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
