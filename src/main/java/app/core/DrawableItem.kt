/*
 * Holds one drawable, which may be null, with data-class equality.
 */
package app.core

data class DrawableItem(val drawable: android.graphics.drawable.Drawable?)
