// Stand-in for androidx.core's MenuHostHelper (Android archive): the menu providers added to a menu host.
package androidx.core.view;

import app.core.MenuProviderEntry;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();
}
