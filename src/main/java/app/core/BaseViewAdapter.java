/*
 * Abstract adapter base: subclasses supply the item count, holder creation and binding, while the
 * final notify methods forward each item change to the shared AdapterObservers. Position-only
 * changes go out with a null payload, and notifyRangeChanged passes the caller's payload through.
 * Stable ids can only be switched on while no observer is registered.
 */
package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter that creates and binds view holders and notifies its observers of item changes.
 */
public abstract class BaseViewAdapter {
	public final AdapterObservers observers = new AdapterObservers();
	public boolean hasStableIds = false;
	public final int defaultMode = 1;

	public abstract int getItemCount();

	public int getItemViewType(int pos) {
		return 0;
	}

	public abstract ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType);

	public abstract void onBindViewHolder(ViewHolderBase holder, int position);

	/**
	 * The payload-aware bind ignores payloads by default and falls back to the two-argument bind.
	 */
	public void onBindViewHolder(ViewHolderBase holder, int position, List<Object> payloads) {
		onBindViewHolder(holder, position);
	}

	/**
	 * Returns RecyclerView.NO_ID unless a subclass overrides it.
	 */
	public long getItemId(int position) {
		return RecyclerView.NO_ID;
	}

	public void onAttachedToRecyclerView(RecyclerView recyclerView) {}

	public void onViewRecycled(ViewHolderBase holder) {}

	public void onViewAttachedToWindow(ViewHolderBase holder) {}

	/**
	 * Throws IllegalStateException if any observer is registered; the flag only ever goes from
	 * false to true.
	 */
	public final void setHasStableIds() {
		if (observers.hasObservers()) {
			throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
		} else {
			hasStableIds = true;
		}
	}

	/**
	 * Dispatches a range of length 1 starting at position, with no payload.
	 */
	public final void notifyItemChanged(int position) {
		observers.dispatchChanged(position, 1, null);
	}

	public final void notifyItemRangeChanged(int positionStart, int itemCount) {
		observers.dispatchChanged(positionStart, itemCount, null);
	}

	public final void notifyRangeInserted(int positionStart, int itemCount) {
		observers.dispatchInserted(positionStart, itemCount);
	}

	public final void notifyRangeRemoved(int positionStart, int itemCount) {
		observers.dispatchRemoved(positionStart, itemCount);
	}

	public final void notifyMoved(int fromPosition, int toPosition) {
		observers.dispatchMoved(fromPosition, toPosition);
	}

	public final void notifyRangeChanged(int positionStart, int itemCount, Object payload) {
		observers.dispatchChanged(positionStart, itemCount, payload);
	}
}
