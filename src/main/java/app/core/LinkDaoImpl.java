package app.core;

/** The link table over the home database. */
public final class LinkDaoImpl implements LinkDao {
    public final HomeDatabase database;

    public LinkDaoImpl(HomeDatabase database) {
        this.database = database;
    }

    @Override
    public void update(int type, int id) {
        // Always the links table; only type and id vary.
        HomeDatabase.updateType(database, "links", type, id);
    }
}
