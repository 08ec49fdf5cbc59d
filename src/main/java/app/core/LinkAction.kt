package app.core

import android.view.View

/** What a link row opens: 20, the help page on the widget-app integration (SwitchAction(20)). */
class LinkAction(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Every other kind does nothing on tap.
        if (kind == 20) {
            SwitchAction(kind).invoke(view)
        }
    }
}
