/*
 * Groups nine collaborators into one holder whose final fields are set once by the constructor:
 * three app-level services, the save-system Database, theme and device info, the shortcut
 * registry, the platform PackageManager and SharedPreferences.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class Dependencies {
    /**
     * Field names and types do not line up here, so read each field by its declared type.
     */
    public final IconRepository shapeRepository;
    public final TileHost settingsStore;
    public final TileLayout imageLoader;
    public final Database database;
    public final ThemeProvider themeProvider;
    public final DeviceInfo deviceInfo;
    public final ShortcutRegistry shortcutRegistry;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;

    /**
     * Each argument is stored as given with no null checks, so a null is kept and only fails
     * later, where that field is used.
     */
    public Dependencies(IconRepository shapeRepository, TileHost settingsStore, TileLayout imageLoader, Database database, ThemeProvider themeProvider, DeviceInfo deviceInfo, ShortcutRegistry shortcutRegistry, PackageManager packageManager, SharedPreferences preferences) {
        this.shapeRepository = shapeRepository;
        this.settingsStore = settingsStore;
        this.imageLoader = imageLoader;
        this.database = database;
        this.themeProvider = themeProvider;
        this.deviceInfo = deviceInfo;
        this.shortcutRegistry = shortcutRegistry;
        this.packageManager = packageManager;
        this.preferences = preferences;
    }
}
