package app.core;

import android.graphics.drawable.Drawable;

/** A wallpaper shown as selected: its picture and name. */
public final class WallpaperItem {
    /**
     * The picture shown for the selection.
     */
    public final Drawable drawable;
    public final String name;

    public WallpaperItem(Drawable drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }
}
