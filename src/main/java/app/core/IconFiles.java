package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.List;

/**
 * Icon files in the app's cache folder.
 */
public final class IconFiles {
	public static File getCacheDir(Context context) {
		return context.getCacheDir();
	}

	// Null for a missing or empty drawable.
	public static Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		// A BitmapDrawable's own bitmap comes back as it is, not a copy.
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// Drawables with no intrinsic size, such as a colour, report -1 and give null.
		if (width <= 0 || height <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	// Deletes the cached files whose names start with prefix, except those in keep.
	public static void pruneCache(Context context, List<String> keep, String prefix) {
		File[] files = getCacheDir(context).listFiles();
		// listFiles gives null when the folder is missing or unreadable, and then nothing is
		// deleted.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.getName().startsWith(prefix) && !keep.contains(file.getName())) {
				// The delete result is ignored, so a file that cannot be removed stays.
				file.delete();
			}
		}
	}
}
