package app.core;

/** A group of home items. */
public final class ItemGroup {
    /**
     * Set once at construction; a group's id never changes.
     */
    public final int id;

    public ItemGroup(int id) {
        this.id = id;
    }
}
