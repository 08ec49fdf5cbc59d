/*
 * Carries the wallpaper image that was set, in one final field.
 */
package app.core;

/** A wallpaper was set. */
public final class WallpaperEvent {
    public final WallpaperImage wallpaper;

    public WallpaperEvent(WallpaperImage wallpaper) {
        this.wallpaper = wallpaper;
    }
}
