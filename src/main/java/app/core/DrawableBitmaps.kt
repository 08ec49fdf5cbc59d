package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

object DrawableBitmaps {
  // Draws the drawable into a square bitmap of size / scale pixels a side.
  fun render(drawable: Drawable, size: Int, scale: Int): Bitmap {
    // Size 100 with scale 3 gives 33. A result below 1 is raised to 1, and scale 0 throws.
    val side = maxOf(1, size / scale)
    val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    // The caller's bounds are copied so they can be put back after drawing.
    val old = android.graphics.Rect(drawable.bounds)
    drawable.setBounds(0, 0, side, side)
    drawable.draw(Canvas(bitmap))
    drawable.bounds = old
    return bitmap
  }
}
