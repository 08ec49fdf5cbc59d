/*
 * Maps an icon source to a Drawable according to its runtime type.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** Turns an icon source (drawable, bitmap or drawable resource id) into a drawable. */
public final class IconDrawables {
    private IconDrawables() {
    }

    public static Drawable toDrawable(Object source, Resources resources) {
        if (source instanceof Drawable) {
            return (Drawable) source;
        }
        if (source instanceof Bitmap) {
            return new BitmapDrawable(resources, (Bitmap) source);
        }
        if (source instanceof Integer) {
            // An Integer is taken as a drawable resource id and loaded with no theme. An unknown
            // id throws Resources.NotFoundException.
            return resources.getDrawable((Integer) source, null);
        }
        // Null, or any other type, gives a fully transparent colour drawable, so the caller still
        // gets a drawable.
        return new ColorDrawable(0);
    }
}
