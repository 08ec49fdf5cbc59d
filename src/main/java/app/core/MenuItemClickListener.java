package app.core;

/** Hears a menu item chosen. */
public interface MenuItemClickListener {
}
