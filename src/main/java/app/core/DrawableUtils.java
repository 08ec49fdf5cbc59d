package app.core;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Makes drawables. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable toDrawable(WallpaperImage image, Resources resources) {
        // The resources give the drawable the display density used to size the bitmap.
        return new BitmapDrawable(resources, image.bitmap);
    }

    /** Tints the drawable without touching other drawables from the same resource. */
    public static void tint(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate gives this drawable its own state, so other drawables from the same resource
            // keep their tint.
            drawable.mutate().setTint(color);
        }
    }
}
