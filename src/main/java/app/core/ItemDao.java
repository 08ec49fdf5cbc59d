/*
 * Pairs a home database with one table name, so that deleteAll hands the given ids to
 * HomeDatabase.deleteIds for that table.
 */
package app.core;

import java.util.List;

/** One item table (apps, groups or widgets). */
public final class ItemDao {
    public final HomeDatabase database;
    public final String table;

    public ItemDao(HomeDatabase database, String table) {
        this.database = database;
        this.table = table;
    }

    public void deleteAll(List<Integer> ids) {
        HomeDatabase.deleteIds(database, table, ids);
    }
}
