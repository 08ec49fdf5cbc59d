package app.core;

import java.util.List;

/**
 * What a list screen is told while it is shown.
 */
public interface ItemCallbacks {
    void onPaused();

    void onDetached();

    void onCleared();

    void onBind(PreferenceObserver navigator);

    /**
     * The lists are raw, so element types are not checked when a batch arrives.
     */
    void onItemsUpdated(StateHolder arg, List addedItems, List removedItems, List updatedItems, List reorderedItems, boolean isImmediate);
}
