/*
 * Reads a dimension resource as whole pixels, rounded, through the context's resources.
 */
package app.core;

import android.content.Context;

/** Reads dimensions from resources. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int getPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
