/*
 * SQLite helper for the events table. It creates the table on the first open, and on an upgrade it
 * drops and recreates the table, so stored rows are lost.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of events waiting to be sent. */
public final class EventStoreHelper extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 1;

    /**
     * The caller passes the version. Opening with a higher version than the stored one triggers
     * onUpgrade.
     */
    public EventStoreHelper(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, name TEXT, payload BLOB, timestamp_ms INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        // Recreating the table after the drop gives it the same schema as a fresh install.
        onCreate(db);
    }
}
