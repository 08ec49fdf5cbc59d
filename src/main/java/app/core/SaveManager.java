package app.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the home screen's unsaved item changes and the database they are saved to. */
public final class SaveManager {
    public final HomeDatabase database;
    public final List<ItemChanges> pending = new ArrayList<>();
    /**
     * -1 means no page has been applied yet.
     */
    public int appliedPage = -1;

    public SaveManager(HomeDatabase database) {
        this.database = database;
    }
}
