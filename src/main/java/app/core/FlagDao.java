/*
 * Removes flag rows: clear deletes every row in the flags table that matches both the stable id
 * and the flag.
 */
package app.core;

/** An item's flags, by its stable id. */
public final class FlagDao {
    public final HomeDatabase database;

    public FlagDao(HomeDatabase database) {
        this.database = database;
    }

    public void clear(long stableId, int flag) {
        database.getWritableDatabase().delete("flags", "stable_id = ? AND flag = ?",
                new String[]{String.valueOf(stableId), String.valueOf(flag)});
    }
}
