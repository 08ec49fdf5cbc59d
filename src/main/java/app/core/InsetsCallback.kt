package app.core

import android.view.View
import android.view.WindowInsets

/** Window insets as padding: kind 4 pads the view's top by the status bar's height. */
class InsetsCallback(private val kind: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = insets.getInsets(WindowInsets.Type.systemBars())
        // Other kinds leave padding alone; insets are returned unconsumed, so children still get
        // them.
        if (kind == 4) view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
        return insets
    }
}
