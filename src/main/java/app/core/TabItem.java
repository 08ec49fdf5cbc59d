package app.core;

/** A tab or panel button. */
public final class TabItem {
    /**
     * equals is not overridden, so two items with the same id are still unequal.
     */
    public final int id;

    public TabItem(int id) {
        this.id = id;
    }
}
