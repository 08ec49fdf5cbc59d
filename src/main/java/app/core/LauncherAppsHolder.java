/*
 * Exposes the system LauncherApps service as a ServiceProvider, holding the instance it was made
 * with.
 */
package app.core;

import android.content.pm.LauncherApps;

/**
 * The LauncherApps service.
 */
public final class LauncherAppsHolder implements ServiceProvider {
    public final LauncherApps launcherApps;

    public LauncherAppsHolder(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }
}
