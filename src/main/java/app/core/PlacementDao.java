package app.core;

/** Where items sit on the home pages. */
public final class PlacementDao {
    public final HomeDatabase database;

    public PlacementDao(HomeDatabase database) {
        this.database = database;
    }

    public void update(int type, int id) {
        // Works on the placements table through HomeDatabase.
        HomeDatabase.updateType(database, "placements", type, id);
    }
}
