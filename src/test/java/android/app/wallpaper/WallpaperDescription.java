// Stand-in for an SDK 36 class that Robolectric's WallpaperManager shadow names; SDK 35, which the tests run, lacks it.
package android.app.wallpaper;

/**
 * Kept without members, because only the class name has to resolve for the shadow that names it.
 */
public final class WallpaperDescription {
}
