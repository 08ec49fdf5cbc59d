package app.core;

import android.view.Menu;

/** A menu that knows the root of the menu tree it is in. */
public interface MenuNode extends Menu {
    MenuNode getRootMenu();
}
