package app.core;

/** A named group of a session's store. */
public final class Group {
    public final Store store;
    public final String name;

    /**
     * Both fields are fixed here; the group keeps no other state.
     */
    public Group(Store store, String name) {
        this.store = store;
        this.name = name;
    }
}
