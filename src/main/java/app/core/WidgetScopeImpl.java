package app.core;

/** Keeps the state a widget shows; a state that arrives while the host is not listening waits as pending. */
public final class WidgetScopeImpl implements WidgetScope {
    public WidgetState state;
    public WidgetState pendingState;

    /**
     * Applying a state discards any pending one, so only the new state remains.
     */
    public void applyState(WidgetState newState) {
        this.state = newState;
        this.pendingState = null;
    }
}
