/*
 * Static wrappers over LauncherApps that start another app's deep shortcut and load its icon.
 */
package app.core;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.util.DisplayMetrics;

/**
 * Deep shortcuts of other apps, through LauncherApps.
 */
public final class LauncherShortcuts {
	public static void startShortcut(LauncherApps launcherApps, String packageName, String shortcutId, Rect sourceBounds, UserHandle user) {
		// A null options Bundle starts the shortcut with default activity options.
		launcherApps.startShortcut(packageName, shortcutId, sourceBounds, null, user);
	}

	public static Drawable getShortcutIcon(LauncherApps launcherApps, ShortcutInfo shortcut) {
		// DENSITY_DEVICE_STABLE asks for the icon at the device's stable density, not at one
		// changed by display-size settings.
		return launcherApps.getShortcutIconDrawable(shortcut, DisplayMetrics.DENSITY_DEVICE_STABLE);
	}
}
