package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.View
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.launch

/** The Pro screen's actions: the purchase and the links of its items. */
class PurchaseProPresenter {
    lateinit var activity: PurchaseProActivity
    lateinit var preferenceStorage: AppSettings
    lateinit var purchaseManager: BillingService
    lateinit var licenseManager: LicenseChecker

    /** A round logo with the author's initial. */
    fun createAuthorLogo(author: String, colors: ItemColors): Logo = TextLogo(author.take(1).uppercase(), colors)

    /** Runs the store's purchase flow, then shows the screen the purchase state calls for. */
    fun purchase() {
        activity.scope.launch {
            // activity.skuCatalog must be a DefaultProductCatalog with at least one SKU. Otherwise
            // the cast or first() throws. Only the first SKU is offered.
            purchaseManager.launchBillingFlow(activity, (activity.skuCatalog as DefaultProductCatalog).skus.first())
            // Runs once the flow returns, whatever its result.
            activity.showScreen()
        }
    }

    /** 0: the reviews' source, 1: all Pro features, 2: the Pro announcement, 3: common questions. */
    fun onAction(kind: Int) {
        // Any kind other than 0, 1 or 2 opens the help home page.
        val url =
            when (kind) {
                // This app's own store page, built from its package name.
                0 -> "https://play.google.com/store/apps/details?id=" + activity.packageName
                1 -> FEATURES_URL
                2 -> "https://help.launcher.example/article/pro-announcement"
                else -> "https://help.launcher.example"
            }
        // Kind 7 is the browser action.
        ContextAction(activity, 7, url).run()
    }

    companion object {
        const val FEATURES_URL = "https://help.launcher.example/article/pro-features"
    }
}

class PresenterClickAction(val presenter: PurchaseProPresenter, val kind: Int) : View.OnClickListener {
    /**
     * Each listener carries one kind; onAction lists their values.
     */
    override fun onClick(view: View) = presenter.onAction(kind)
}

/** An action on a context, picked by [kind]: 7 opens [url] in a browser. */
class ContextAction(val context: Context, val kind: Int, val url: String) : Runnable {
    override fun run() {
        // Only kind 7 does anything; every other kind returns at once.
        if (kind != 7) return
        try {
            // NEW_TASK is required when context is not an activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No browser: the link does nothing.
        }
    }
}

class ActionClickableSpan(val action: ContextAction) : ClickableSpan() {
    override fun onClick(widget: View) = action.run()
}

/** Draws [drawable] in place of the text it covers, [scale] times the text size, in the text colour when [tint]. */
class DrawableImageSpan(val drawable: Drawable?, val scale: Float, val tint: Boolean) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.textSize * scale).toInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // A null drawable draws nothing but still takes up its width.
        val drawable = drawable ?: return
        val size = (paint.textSize * scale).toInt()
        if (tint) DrawableUtils.tint(drawable, paint.color)
        // The square's bottom sits at the font's descent below the baseline y.
        val drawTop = y - size + paint.fontMetricsInt.descent
        drawable.setBounds(x.toInt(), drawTop, x.toInt() + size, drawTop + size)
        drawable.draw(canvas)
    }
}
