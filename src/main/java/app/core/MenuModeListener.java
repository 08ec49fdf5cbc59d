package app.core;

/** Hears a menu close. */
public interface MenuModeListener {
    void onMenuModeChange(MenuNode menu);
}
