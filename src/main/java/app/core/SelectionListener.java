package app.core;

/** Hears a click on an item. */
public interface SelectionListener {
    boolean onItemClicked(ClickEvent event);
}
