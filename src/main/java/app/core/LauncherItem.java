/*
 * Holds one launcher item's own values (name, type, package and component) together with six
 * service objects and the SharedPreferences it was made with. Every field is final and set once by
 * the constructor.
 */
package app.core;

import android.content.ComponentName;
import android.content.SharedPreferences;

/** One launcher item as ItemFactory builds it: its own values and the services it shares. */
public final class LauncherItem {
    public final String name;
    /**
     * type is a plain int with no range check here, so any value is accepted.
     */
    public final int type;
    public final String packageName;
    public final ComponentName component;
    public final ActionProcessor shortcutLoader;
    public final AppRegistry handler;
    public final ThemeProvider cache;
    public final IconResolver resolver;
    public final WidgetHost2 loader;
    public final TileLayout iconCache;
    public final SharedPreferences preferences;

    /**
     * Arguments map one to one onto the fields in declaration order; the references are stored,
     * not copied.
     */
    public LauncherItem(String name, int type, String packageName, ComponentName component, ActionProcessor shortcutLoader, AppRegistry handler, ThemeProvider cache, IconResolver resolver, WidgetHost2 loader, TileLayout iconCache, SharedPreferences preferences) {
        this.name = name;
        this.type = type;
        this.packageName = packageName;
        this.component = component;
        this.shortcutLoader = shortcutLoader;
        this.handler = handler;
        this.cache = cache;
        this.resolver = resolver;
        this.loader = loader;
        this.iconCache = iconCache;
        this.preferences = preferences;
    }
}
