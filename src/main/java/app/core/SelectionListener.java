package app.core;

/** Hears a click on an item, or an action on a tab or panel; true when it was taken. */
public interface SelectionListener {
    /**
     * Both default to declining, so an implementer overrides only the events it handles.
     */
    default boolean onItemClicked(ClickEvent event) {
        return false;
    }

    default boolean onTabAction(TabItem item) {
        return false;
    }
}
