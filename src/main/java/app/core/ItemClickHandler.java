package app.core;

/**
 * Told which item of a list was clicked.
 */
public interface ItemClickHandler {
    /**
     * Receives the clicked row's model, not its position.
     */
    void onItemClick(ItemModel item);
}
