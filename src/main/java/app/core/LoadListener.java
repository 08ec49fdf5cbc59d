package app.core;

import java.io.IOException;

/** Hears a load fail. */
public interface LoadListener {
    void onError(IOException error);
}
