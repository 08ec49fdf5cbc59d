package app.core;

/** Adds and handles a toolbar's menu items. */
public interface MenuProvider {
    boolean handleSelection();
}
