package app.core;

/**
 * Base of list screens, made with the item types they show, and of positioned items, made with the
 * holder they belong to (kind).
 */
public abstract class ItemBase {
    public final int[] itemTypes;
    public final boolean activeAtStart;
    public final ItemHolder kind;

    public ItemBase(int[] itemTypes, boolean activeAtStart) {
        this.itemTypes = itemTypes;
        this.activeAtStart = activeAtStart;
        // List screens have no holder, so kind stays null.
        this.kind = null;
    }

    public ItemBase(ItemHolder kind) {
        // Positioned items show no types: an empty array rather than null, and they start
        // inactive.
        this.itemTypes = new int[0];
        this.activeAtStart = false;
        this.kind = kind;
    }
}
