/*
 * Opens a version 1 SQLite database with item tables for apps, groups and widgets. The placements,
 * links and flags tables point at those items. Each DAO accessor builds a new DAO over this
 * helper, and the three item DAOs differ only in table name. The static helpers ask the helper for
 * a writable database on each call.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/** The home screen's item tables over SQLite, with the DAOs that change them. */
public class HomeDatabase extends SQLiteOpenHelper {
    public HomeDatabase(Context context, String name) {
        // A null cursor factory means default cursors are used. onCreate runs only when the
        // database file is first created.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps (id INTEGER PRIMARY KEY, package TEXT)");
        db.execSQL("CREATE TABLE groups (id INTEGER PRIMARY KEY, title TEXT)");
        db.execSQL("CREATE TABLE widgets (id INTEGER PRIMARY KEY, provider TEXT)");
        // Placements and links have no id of their own. Their rows are found by item_id together
        // with type, because ids in apps, groups and widgets can repeat across tables.
        db.execSQL("CREATE TABLE placements (item_id INTEGER, type INTEGER, page INTEGER, position INTEGER)");
        db.execSQL("CREATE TABLE links (item_id INTEGER, type INTEGER, group_id INTEGER)");
        db.execSQL("CREATE TABLE flags (stable_id INTEGER, flag INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each call returns a new DAO, and all of them share this helper.
     */
    public FlagDao flagDao() {
        return new FlagDao(this);
    }

    public PlacementDao placementDao() {
        return new PlacementDao(this);
    }

    public LinkDao linkDao() {
        return new LinkDaoImpl(this);
    }

    public ItemDao appDao() {
        return new ItemDao(this, "apps");
    }

    public ItemDao groupDao() {
        return new ItemDao(this, "groups");
    }

    public ItemDao widgetDao() {
        return new ItemDao(this, "widgets");
    }

    /** Sets the item type of the rows of one item in a table. */
    static void updateType(HomeDatabase database, String table, int type, int id) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        // Sets the type on every row of that item in the table. If no row has that item_id,
        // nothing changes.
        database.getWritableDatabase().update(table, values, "item_id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the rows of a table whose id is in the list. */
    static void deleteIds(HomeDatabase database, String table, List<Integer> ids) {
        SQLiteDatabase db = database.getWritableDatabase();
        // One delete runs per id, with no transaction. An empty list deletes nothing, and ids that
        // are not present are ignored.
        for (Integer id : ids) {
            db.delete(table, "id = ?", new String[]{String.valueOf(id)});
        }
    }
}
