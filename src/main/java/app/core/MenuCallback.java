package app.core;

import android.view.MenuItem;

/** Hears a menu close and a menu item chosen. */
public interface MenuCallback {
    void dispatchMenuClose(MenuNode closedMenu);

    boolean onMenuItemSelected(MenuNode menu, MenuItem item);
}
