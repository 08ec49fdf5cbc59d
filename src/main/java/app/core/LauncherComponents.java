/*
 * Immutable holder grouping the launcher's shared services: dispatcher, executor, tile host and
 * layout, database, icon repository, model, device info and PackageManager. The constructor stores
 * each argument unchanged in its matching final field and checks none of them for null.
 */
package app.core;

import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class LauncherComponents {
    public final Dispatcher dispatcher;
    public final Executor executor;
    public final TileHost host;
    public final TileLayout layout;
    public final Database database;
    public final IconRepository iconRepository;
    public final LauncherModel model;
    public final DeviceInfo deviceInfo;
    public final PackageManager packageManager;

    public LauncherComponents(Dispatcher dispatcher, Executor executor, TileHost host, TileLayout layout, Database db, IconRepository ic, LauncherModel mod, DeviceInfo deviceInfo, PackageManager pm) {
        this.dispatcher = dispatcher;
        this.executor = executor;
        this.host = host;
        this.layout = layout;
        this.database = db;
        this.iconRepository = ic;
        this.model = mod;
        this.deviceInfo = deviceInfo;
        this.packageManager = pm;
    }
}
