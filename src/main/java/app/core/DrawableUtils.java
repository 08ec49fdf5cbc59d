package app.core;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Makes drawables. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable toDrawable(WallpaperImage image, Resources resources) {
        return new BitmapDrawable(resources, image.bitmap);
    }
}
