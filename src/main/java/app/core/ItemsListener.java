/*
 * Callback that receives the changed items as an untyped Collection.
 */
package app.core;

import java.util.Collection;

public interface ItemsListener {
    void onItemsChanged(Collection items);
}
