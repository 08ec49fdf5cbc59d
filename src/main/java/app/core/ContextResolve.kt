package app.core

import android.content.Context
import android.util.TypedValue

// The colour a theme attribute holds in this context's theme, 0 when the theme does not set it.
fun Context.resolve(attr: Int): Int {
  val value = TypedValue()
  if (!theme.resolveAttribute(attr, value, true)) return 0
  // A colour resource reference is looked up through getColor; an inline colour value is taken
  // from data as it is.
  return if (value.resourceId != 0 && value.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
    getColor(value.resourceId)
  } else {
    value.data
  }
}
