package app.core;

import android.database.Cursor;
import android.net.Uri;

/** Queries a content provider for rows; or takes a connected client and where its answer goes. */
public interface DataObserver {
    default Cursor query(Uri contentUri, String[] queryFields, String[] queryParameters) {
        // The default answers null, with no rows, which callers must handle.
        return null;
    }

    default void close() {
    }

    default void accept(Object client, Object resultSource) {
    }
}
