/*
 * Immutable state for a binding: its owner, settings, callback and store. The constructor casts
 * source to BindingOwner, so any other Owner type throws ClassCastException.
 */
package app.core;

public final class BindingState extends BaseState {
	public final BindingOwner owner;
	public final StateSettings settings;
	public final Callback callback;
	public final Store store;
	public BindingState(Owner source, StateSettings settings, Callback callback, Store store) {
		owner = (BindingOwner) source;
		this.settings = settings;
		this.callback = callback;
		this.store = store;
	}
}
