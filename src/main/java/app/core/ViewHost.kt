package app.core

import android.view.View

/** The view a screen's controls live in. */
open class ViewHost(@JvmField val view: View)
