package app.core;

import java.util.Set;

/**
 * Observes database tables; {@link #dispatch} is told which of them changed.
 */
public abstract class TableObserver {
    /**
     * Kept, not copied; later changes to the caller's array show here.
     */
    public final String[] tables;

    public TableObserver(String[] tables) {
        this.tables = tables;
    }

    public abstract void dispatch(Set changedTables);
}
