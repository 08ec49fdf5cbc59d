package app.core

// A drawable and the scale it is shown at.
data class TintedResult(val drawable: android.graphics.drawable.Drawable, val scale: Float)
