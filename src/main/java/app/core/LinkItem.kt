package app.core

import android.view.View

/** A list row that opens something: title, optional summary, icon, and what a tap does. */
class LinkItem(val titleRes: Int, val summaryRes: Int?, val iconRes: Int, val action: (View) -> Unit)
