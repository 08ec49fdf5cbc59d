package app.core

import android.content.Intent
import android.net.Uri
import android.view.View

/** What a link row opens: 20, the help page on the widget-app integration. */
class LinkAction(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 20) {
            view.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://help.homescreen.example/article/59-klwp-integration"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
