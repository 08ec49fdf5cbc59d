package app.core;

/**
 * One item of an ItemListAdapter; its view type is the layout resource its view is inflated from.
 */
public interface ItemModel {
    /**
     * Equal values mean views inflated from the same layout.
     */
    int getViewType();
}
