package app.core;

import androidx.lifecycle.Observer;

/** Passes the model's state to the holder's state handler. */
public final class StateObserver implements Observer<Object> {
    public final int kind;
    public final TaggedHolder holder;

    public StateObserver(int kind, TaggedHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Casts holder.payload to StateHandler; any other payload throws ClassCastException.
     */
    @Override
    public void onChanged(Object state) {
        ((StateHandler) holder.payload).onStateChanged(state);
    }
}
