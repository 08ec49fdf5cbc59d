package app.core;

/** A home-screen item: its row id and its type (0 app, 1 widget, 2 group). */
public final class HomeItem {
    public final int id;
    public final int type;

    public HomeItem(int id, int type) {
        this.id = id;
        this.type = type;
    }

    /** One id over all types: the type in the high half, the row id in the low half. */
    public long stableId() {
        // The mask stops a negative id filling the type bits: type 1, id 5 gives 0x100000005.
        return ((long) type << 32) | (id & 0xffffffffL);
    }
}
