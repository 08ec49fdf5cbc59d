package app.core;

import android.database.Cursor;
import android.net.Uri;

/** Queries a content provider for rows. */
public interface DataObserver {
    Cursor query(Uri contentUri, String[] queryFields, String[] queryParameters);

    void close();
}
