/*
 * Wraps one Android Bitmap as the picture of a wallpaper.
 */
package app.core;

import android.graphics.Bitmap;

/** A wallpaper picture. */
public final class WallpaperImage {
    public final Bitmap bitmap;

    public WallpaperImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
