package app.core;

/** A window panel: its feature id, its menu and whether it is open. */
public final class PanelState {
    public final int featureId;
    /**
     * Null until a menu is set; isOpen starts false.
     */
    public MenuNode menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
