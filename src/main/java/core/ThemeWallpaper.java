package core;

/**
 * A theme's wallpaper: either an embedded file (ThemeWallpaper$Embedded) or an entry of a
 * wallpaper collection (ThemeWallpaper$WallpaperCollection). ClassRef(20) gives its serializer.
 */
public interface ThemeWallpaper {
}
