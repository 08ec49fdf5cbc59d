/*
 * Builds LauncherItem objects from per-item values (name, type, package, component and action
 * processor) plus six collaborators that are captured once, at construction.
 */
package app.core;

import android.content.ComponentName;
import android.content.SharedPreferences;

public final class ItemFactory {
    public final ThemeProvider cache;
    public final AppRegistry handler;
    public final TileLayout iconCache;
    public final WidgetHost2 loader;
    public final IconResolver resolver;
    public final SharedPreferences preferences;

    /**
     * The parameters are stored as given, with no null checks, and are never reassigned
     * afterwards.
     */
    public ItemFactory(AppRegistry itemHandler, ThemeProvider themeCache, IconResolver iconResolver, WidgetHost2 labelLoader, TileLayout iconCache, SharedPreferences prefs) {
        this.handler = itemHandler;
        this.cache = themeCache;
        this.resolver = iconResolver;
        this.loader = labelLoader;
        this.iconCache = iconCache;
        this.preferences = prefs;
    }

    /**
     * Each call builds a new LauncherItem. All items share the same handler, cache, resolver,
     * loader, icon cache and preferences instances.
     */
    public final LauncherItem createItem(String initialName, int initialType, String packageName, ComponentName component, ActionProcessor shortcutLoader) {
        // The per-item values come first, followed by the six stored collaborators in the same
        // order the constructor takes them; keep the two orders in step when adding a dependency.
        return new LauncherItem(initialName, initialType, packageName, component, shortcutLoader, this.handler, this.cache, this.resolver, this.loader, this.iconCache, this.preferences);
    }
}
