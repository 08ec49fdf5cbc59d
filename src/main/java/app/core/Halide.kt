/*
 * Colour maths on packed RGB ints. contrastRatio compares two colours by relative luminance. The
 * Lab pair goes from sRGB to linear RGB to XYZ, with Y scaled to 0..100, and back again. HSV
 * conversion is handed to Android's Color. toXyz, linear and pivot make the forward path.
 * cieLabToColor undoes pivot, and gamma re-encodes each channel.
 */
package app.core

// Colour maths: WCAG contrast, HSV and CIE-Lab (D65) conversions.
object Halide {
  fun contrastRatio(first: Int, second: Int): Double {
    // The 0.05 offset keeps black from dividing by zero. White (luminance 1) against black (0)
    // gives 1.05 / 0.05 = 21, and two equal colours give 1. maxOf and minOf make the argument
    // order irrelevant.
    val a = luminance(first) + 0.05
    val b = luminance(second) + 0.05
    return maxOf(a, b) / minOf(a, b)
  }

  fun colorToHSV(color: Int, hsv: FloatArray) = android.graphics.Color.colorToHSV(color, hsv)

  fun hsvToColor(hsv: FloatArray): Int = android.graphics.Color.HSVToColor(hsv)

  fun colorToCIELab(color: Int, lab: DoubleArray) {
    val xyz = toXyz(color)
    val x = pivot(xyz[0] / 95.047)
    val y = pivot(xyz[1] / 100.0)
    val z = pivot(xyz[2] / 108.883)
    // L is clamped so that it never goes below 0.
    lab[0] = maxOf(0.0, 116 * y - 16)
    lab[1] = 500 * (x - y)
    lab[2] = 200 * (y - z)
  }

  fun cieLabToColor(l: Double, a: Double, b: Double): Int {
    val fy = (l + 16) / 116
    val fx = a / 500 + fy
    val fz = fy - b / 200
    val xr = if (fx * fx * fx > 0.008856) fx * fx * fx else (116 * fx - 16) / 903.3
    // At or below this L, Y is found by the linear branch rather than by cubing.
    val yr = if (l > 7.9996248) fy * fy * fy else l / 903.3
    val zr = if (fz * fz * fz > 0.008856) fz * fz * fz else (116 * fz - 16) / 903.3
    val x = xr * 95.047 / 100
    val y = yr
    val z = zr * 108.883 / 100
    // Channels of a Lab value outside sRGB are clamped by gamma rather than rejected.
    return android.graphics.Color.rgb(
      gamma(x * 3.2406 - y * 1.5372 - z * 0.4986),
      gamma(-x * 0.9689 + y * 1.8758 + z * 0.0415),
      gamma(x * 0.0557 - y * 0.2040 + z * 1.0570)
    )
  }

  private fun luminance(color: Int): Double = toXyz(color)[1] / 100

  private fun toXyz(color: Int): DoubleArray {
    // Only the low 24 bits are read, so alpha has no effect on any result.
    val r = linear((color shr 16) and 0xff)
    val g = linear((color shr 8) and 0xff)
    val b = color and 0xff
    val bl = linear(b)
    return doubleArrayOf(
      100 * (r * 0.4124 + g * 0.3576 + bl * 0.1805),
      100 * (r * 0.2126 + g * 0.7152 + bl * 0.0722),
      100 * (r * 0.0193 + g * 0.1192 + bl * 0.9505)
    )
  }

  private fun linear(channel: Int): Double {
    val c = channel / 255.0
    return if (c < 0.04045) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
  }

  private fun pivot(c: Double): Double = if (c > 0.008856) Math.cbrt(c) else (903.3 * c + 16) / 116

  private fun gamma(c: Double): Int {
    val v = if (c > 0.0031308) 1.055 * Math.pow(c, 1 / 2.4) - 0.055 else 12.92 * c
    // Rounds to the nearest step and clamps, so out-of-range linear values become 0 or 255.
    return Math.round(v * 255).toInt().coerceIn(0, 255)
  }
}
