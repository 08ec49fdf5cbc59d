/*
 * Forwards each kind of adapter change notice to the RecyclerView data observers registered
 * through the android Observable base. Every dispatch method walks the inherited mObservers list
 * from its end.
 */
package app.core;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The observers of one adapter; change notices go to the latest registered first.
 */
public final class AdapterObservers extends Observable<RecyclerView.AdapterDataObserver> {
    public boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public void dispatchChanged(int positionStart, int itemCount, Object payload) {
        // Walking backwards keeps the loop valid if an observer unregisters itself during its
        // callback, because removing index i only shifts entries that were already visited.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public void dispatchInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public void dispatchRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * A move passes only the two positions, with no item count.
     */
    public void dispatchMoved(int fromPosition, int toPosition) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeMoved(fromPosition, toPosition);
        }
    }

    /** The whole data set changed: the observers show every item anew. */
    public void dispatchDataSetChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }
}
