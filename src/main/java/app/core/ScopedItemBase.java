/*
 * Base for items tied to a LauncherController taken from a lazy provider, with their dependencies
 * copied from ItemParams. onAttach registers the item with the model, creates its scope and queues
 * it on the preference observer; cancelScope cancels that scope and undoes both registrations.
 * activate pushes pending state into the shared ItemState and sends the item list to the
 * controller. Equality and hashing go by the key's identity.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public abstract class ScopedItemBase extends ItemBase implements ItemCallbacks {
    public final LauncherPage key;
    public final ScopedItemBase parent;
    public final LazyProvider scopeProvider;
    public final LazyProvider stateProvider;
    public final Context context;
    public final SharedPreferences preferences;
    public final EventRegistry registry;
    public final LauncherModel dispatcher;
    public final PreferenceObserver owner;
    public final Navigator navigator;
    public final TouchTargetHandler itemSource;
    public final TileHost stateFactory;
    public Scope scope;
    public List items;
    public final boolean ready;
    public Object pendingValue;
    public final boolean active;
    public boolean pending;

    /**
     * The active argument goes only to the superclass; ready and this class's active field are set
     * true, and pendingValue starts as the same list as items.
     */
    public ScopedItemBase(ItemParams params, LauncherPage key, int[] itemTypes, boolean active, ScopedItemBase parent) {
        super(itemTypes, active);
        this.key = key;
        this.parent = parent;
        this.scopeProvider = params.scopeProvider;
        this.stateProvider = params.stateProvider;
        this.context = params.context;
        this.preferences = params.preferences;
        this.registry = params.registry;
        this.dispatcher = params.dispatcher;
        this.owner = params.owner;
        this.navigator = params.navigator;
        this.itemSource = params.itemSource;
        this.stateFactory = params.stateFactory;
        this.items = WidgetType.value;
        this.ready = true;
        this.pendingValue = this.items;
        this.active = true;
    }

    // Bit 0x10 of defaultParent: take the controller's current item as parent
    public ScopedItemBase(ItemParams params, LauncherPage key, int[] itemTypes, int defaultParent) {
        // Reading the parent calls the scope provider during construction; with the bit clear the
        // parent is null.
        this(params, key, itemTypes, false, (defaultParent & 16) != 0 ? ((LauncherController) params.scopeProvider.getValue()).parent : null);
    }

    /**
     * The shared state is always reset, but written only when this item is the controller's
     * parent. A LeafItem copies state.value into the state value once, guarded by initialized; any
     * other item claims ownership, clears initialized so a later leaf copies again, and pushes
     * pendingValue. Values are compared first so an equal value is not set again.
     */
    public final void refreshState() {
        getState().reset();
        if (hasPendingParent()) {
            ItemState state = getState();
            if (this instanceof LeafItem) {
                if (!state.initialized) {
                    StateValue value = state.stateValue;
                    if (!MathUtils.equal(value.getValue(), state.value)) {
                        value.setValue(state.value);
                    }
                    state.initialized = true;
                    return;
                }
                return;
            }
            state.owner = this;
            state.initialized = false;
            StateValue value = state.stateValue;
            if (MathUtils.equal(value.getValue(), pendingValue)) {
                return;
            }
            value.setValue(pendingValue);
        }
    }

    public final LauncherController getScope() {
        return (LauncherController) scopeProvider.getValue();
    }

    public final ItemState getState() {
        return (ItemState) stateProvider.getValue();
    }

    public NavigatorHandle createNavigator() {
        return null;
    }

    public void onAttach() {
        ((DefaultLauncherModel) this.dispatcher).register(this);
        this.scope = Checks.createScope(this.stateFactory);
        ((DefaultPreferenceObserver) this.owner).taskQueue.add(this);
    }

    public boolean onFabDrag(FloatingActionButton fab, float velocity) {
        return false;
    }

    @Override
    public void onPaused() {
    }

    @Override
    public final void onDetached() {
    }

    public void clearPending() {
        this.pending = false;
    }

    /**
     * Compares the controller's current parent with this item through MathUtils.equal.
     */
    public final boolean hasPendingParent() {
        ScopedItemBase parent = getScope().parent;
        return MathUtils.equal(parent == null ? null : parent, this);
    }

    @Override
    public final String toString() {
        return "Ls(st=" + this.key + ")";
    }

    @Override
    public void onItemsUpdated(StateHolder arg, List addedItems, List removedItems, List updatedItems, List reorderedItems, boolean isImmediate) {
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * With an explicit parent the controller must be its descendant; without one the controller
     * must be the root.
     */
    public boolean canInherit() {
        ScopedItemBase base = this.parent;
        return base != null ? getScope().isDescendantOf(base) : getScope().isRoot();
    }

    public ParentRef findParent() {
        return null;
    }

    public boolean canMoveItem(int position, int direction) {
        return false;
    }

    public void handleClick(View v) {
        ((DefaultTouchTargetHandler) this.itemSource).scrollTo(v);
    }

    /**
     * Refreshes shared state, adds the item to the registry, then sends getItems() to the
     * controller with true, so subclasses overriding getItems change what is sent.
     */
    public void activate() {
        refreshState();
        this.registry.add(this);
        getScope().updateItems(getItems(), true);
    }

    public void onViewRecycled(View holder) {
    }

    public List getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScopedItemBase)) {
            return false;
        }
        // Keys are compared by reference and hashCode hashes the same key, so equal items share a
        // hash.
        return this.key == ((ScopedItemBase)other).key;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.key);
    }

    @Override
    public void onCleared() {
    }

    @Override
    public final void onBind(PreferenceObserver navigator) {
    }

    /**
     * Undoes onAttach: cancels the scope with a CancellationException whose message embeds
     * toString, then leaves the task queue and unregisters from the model.
     */
    public void cancelScope() {
        Scope scope = this.scope;
        if (scope == null) {
            scope = null;
        }
        String message = "Scope of " + this + " cancelled";
        CancellationException cancellationException = new CancellationException(message);
        cancellationException.initCause(null);
        Result.cancel(scope, cancellationException);
        ((DefaultPreferenceObserver) this.owner).taskQueue.remove(this);
        ((DefaultLauncherModel) this.dispatcher).unregister(this);
    }
}
