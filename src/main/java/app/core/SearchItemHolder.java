package app.core;

/** A search result shown in the list, with the controller that opens it. */
public final class SearchItemHolder {
    public final Object controller;
    public final Object item;

    public SearchItemHolder(Object controller, Object item) {
        this.controller = controller;
        this.item = item;
    }
}
