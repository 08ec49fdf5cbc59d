/*
 * Builds every row of the Pro list directly in code. Each ListItem subclass creates its complete
 * view in createView with the dp, label, row and column helpers, and Logo subclasses draw the
 * round tinted icon or initial shown beside benefits and reviews. PurchaseProAdapter keeps the
 * items in its Items list, which tells observers of each change. It uses the position as view
 * type, so onCreateViewHolder asks the item at that position for its view and nothing is bound
 * later.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CoroutineScope

/** One row of the Pro list; it builds its own view. */
abstract class ListItem(val id: Int) {
    /**
     * Must return a finished view: the adapter calls this once per position and its bind step does
     * nothing.
     */
    abstract fun createView(parent: ViewGroup): View
}

/** A main colour and the paler one behind it. */
class ItemColors(val color: Int, val background: Int)

/** [count] colours spread around the colour wheel. */
class ItemColorProvider(val count: Int) {
    fun colorsFor(context: Context, index: Int): ItemColors {
        // count must be non-zero, since index % 0 throws; with count 6, index 7 wraps to 1 and
        // gets hue 60.
        val hue = 360f * (index % count) / count
        val color = Color.HSVToColor(floatArrayOf(hue, 0.65f, 0.8f))
        // Alpha 0x33 of 0xFF, so the background is the same hue at about a fifth opacity.
        return ItemColors(color, Color.HSVToColor(0x33, floatArrayOf(hue, 0.65f, 0.8f)))
    }
}

abstract class Logo(val colors: ItemColors) {
    abstract fun createView(context: Context): View

    /**
     * A new oval on each call, so no two logo views share one drawable.
     */
    protected fun circle() = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(this@Logo.colors.background)
    }
}

class DrawableLogo(val drawable: Drawable?, colors: ItemColors) : Logo(colors) {
    override fun createView(context: Context): View = ImageView(context).apply {
        val icon = this@DrawableLogo.drawable
        DrawableUtils.tint(icon, colors.color)
        setImageDrawable(icon)
        background = circle()
        // 8dp padding inside the 40dp box leaves 24dp for the icon.
        val pad = dp(context, 8)
        setPadding(pad, pad, pad, pad)
        layoutParams = LinearLayout.LayoutParams(dp(context, 40), dp(context, 40))
    }
}

class TextLogo(val text: String, colors: ItemColors) : Logo(colors) {
    override fun createView(context: Context): View = label(context, text, 18f, Typeface.BOLD).apply {
        setTextColor(if (colors.color == Color.BLACK) Color.BLACK else colors.color)
        gravity = Gravity.CENTER
        background = circle()
        layoutParams = LinearLayout.LayoutParams(dp(context, 40), dp(context, 40))
    }
}

/**
 * All four are resource ids: name, job and text are strings and picture a drawable, as QuotesItem
 * reads them.
 */
class Quote(val name: Int, val job: Int, val text: Int, val picture: Int)

class Review(val author: String, val rating: Int, val text: String)

class ScreenshotsItem(val context: Context, val screenshots: List<Int>) : ListItem(0) {
    override fun createView(parent: ViewGroup): View = row(context).apply {
        gravity = Gravity.CENTER
        for (screenshot in screenshots) {
            addView(
                ImageView(context).apply {
                    setImageResource(screenshot)
                    // Every screenshot fills a fixed 120 by 220dp box; FIT_XY stretches it to that
                    // shape whatever its own proportions.
                    scaleType = ImageView.ScaleType.FIT_XY
                    layoutParams = LinearLayout.LayoutParams(dp(context, 120), dp(context, 220)).apply {
                        setMargins(dp(context, 8), 0, dp(context, 8), 0)
                    }
                },
            )
        }
    }
}

class QuotesItem(val context: Context, val quotes: List<Quote>) : ListItem(0) {
    override fun createView(parent: ViewGroup): View = column(context).apply {
        for (quote in quotes) {
            // Built before the quote but added after it, so each quote reads text first, then
            // picture and name with job.
            val author = column(context).apply {
                addView(label(context, context.getString(quote.name), 14f, Typeface.BOLD))
                addView(label(context, context.getString(quote.job), 12f, Typeface.NORMAL))
            }
            addView(label(context, "“" + context.getString(quote.text) + "”", 16f, Typeface.ITALIC))
            addView(
                row(context).apply {
                    addView(ImageView(context).apply { setImageResource(quote.picture) }, dp(context, 32), dp(context, 32))
                    addView(author)
                },
            )
        }
    }
}

class BenefitItem(
    val context: Context,
    val itemId: Int,
    val logo: Logo,
    val title: Int,
    val summary: Int,
    val description: CharSequence? = null,
) : ListItem(itemId) {
    override fun createView(parent: ViewGroup): View = row(context).apply {
        addView(logo.createView(context))
        addView(
            column(context).apply {
                setPadding(dp(context, 16), 0, 0, 0)
                addView(label(context, context.getString(title), 16f, Typeface.BOLD))
                // An explicit description wins; a summary of 0 means no string, and with neither
                // the row shows only its title.
                val text = description ?: if (summary != 0) context.getString(summary) else null
                if (text != null) {
                    // Lets clickable spans in the text, such as ActionClickableSpan, react to
                    // taps.
                    addView(label(context, text, 14f, Typeface.NORMAL).apply { movementMethod = LinkMovementMethod.getInstance() })
                }
            },
        )
    }
}

class HeaderItem(val text: String, id: Int) : ListItem(id) {
    override fun createView(parent: ViewGroup): View = label(parent.context, text, 20f, Typeface.BOLD).apply {
        // 24dp above and 8dp below keep the header closer to the rows it heads.
        setPadding(dp(context, 16), dp(context, 24), dp(context, 16), dp(context, 8))
    }
}

/** The store rating count with a star, in place of the reviews header. */
class RatingItem(val count: String, val color: Int, val star: Drawable?) : ListItem(0) {
    override fun createView(parent: ViewGroup): View = label(parent.context, count, 24f, Typeface.BOLD).apply {
        setTextColor(color)
        // Relative start side: the star sits left of the count, or right in right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(star, null, null, null)
        compoundDrawablePadding = dp(context, 8)
    }
}

open class ReviewItem(id: Int, val author: String, val text: String, val logo: Logo, val expanded: Boolean) : ListItem(id) {
    override fun createView(parent: ViewGroup): View {
        val context = parent.context
        return row(context).apply {
            addView(logo.createView(context))
            addView(
                column(context).apply {
                    setPadding(dp(context, 16), 0, 0, 0)
                    addView(label(context, author, 14f, Typeface.BOLD))
                    // Null from the base stars hook adds no star row; StarReviewItem supplies one.
                    stars(context)?.let { addView(it) }
                    // Collapsed reviews are cut to four lines.
                    addView(label(context, text, 14f, Typeface.NORMAL).apply { if (!expanded) maxLines = 4 })
                },
            )
        }
    }

    protected open fun stars(context: Context): View? = null
}

class StarReviewItem(
    id: Int,
    author: String,
    text: String,
    logo: Logo,
    expanded: Boolean,
    val rating: Int,
    val starFill: Drawable?,
    val starOutline: Drawable?,
) : ReviewItem(id, author, text, logo, expanded) {
    override fun stars(context: Context): View = LinearLayout(context).apply {
        for (i in 0 until 5) {
            // Rating 3 fills stars 0 to 2 and outlines 3 and 4; a rating above 5 fills all, zero
            // or below fills none.
            val star = if (i < rating) starFill else starOutline
            // Each star gets its own copy from the constant state, since one Drawable on five
            // views would share bounds; with no constant state the same instance is used.
            addView(ImageView(context).apply { setImageDrawable(star?.constantState?.newDrawable() ?: star) }, dp(context, 14), dp(context, 14))
        }
    }
}

class DisclaimerItem(id: Int, val text: CharSequence, val onClick: PresenterClickAction) : ListItem(id) {
    override fun createView(parent: ViewGroup): View = label(parent.context, text, 12f, Typeface.NORMAL).apply {
        setOnClickListener(onClick)
    }
}

class FaqItem(id: Int, val question: String, val answer: String, val url: String, val action: String? = null) : ListItem(id) {
    override fun createView(parent: ViewGroup): View {
        val context = parent.context
        return column(context).apply {
            addView(label(context, question, 16f, Typeface.BOLD))
            addView(label(context, answer, 14f, Typeface.NORMAL))
            addView(
                Button(context).apply {
                    // Falls back to the shared learn-more label when no action text is given.
                    text = action ?: context.getString(R.string.button_learn_more)
                    // Kind 7 makes ContextAction open url in a browser; with no browser nothing
                    // happens.
                    setOnClickListener { ContextAction(context, 7, url).run() }
                },
            )
        }
    }
}

class ButtonItem(id: Int, val label: String, val onClick: PresenterClickAction) : ListItem(id) {
    override fun createView(parent: ViewGroup): View = Button(parent.context).apply {
        text = label
        setOnClickListener(onClick)
    }
}

/**
 * Rounds toward zero: 5dp at density 1.5 is 7.5px and becomes 7.
 */
internal fun dp(context: Context, value: Int) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

internal fun label(context: Context, text: CharSequence, sizeSp: Float, style: Int) = TextView(context).apply {
    this.text = text
    textSize = sizeSp
    // Keeps the current font family and only applies the given style.
    setTypeface(typeface, style)
}

internal fun row(context: Context) = LinearLayout(context).apply {
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    val pad = dp(context, 16)
    // 16dp at the sides, half that above and below; the halving is integer, so 24px gives 12px.
    setPadding(pad, pad / 2, pad, pad / 2)
}

internal fun column(context: Context) = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    val pad = dp(context, 16)
    setPadding(pad, pad / 2, pad, pad / 2)
}

/** The Pro list's adapter: one view per item, built by the item. */
class PurchaseProAdapter(val activity: PurchaseProActivity, val scope: CoroutineScope) : BaseViewAdapter() {
    val items = Items()

    inner class Items {
        // Changed only through setAll and add, which notify the adapter's observers.
        private val list = ArrayList<ListItem>()
        val size get() = list.size

        operator fun get(index: Int) = list[index]

        fun setAll(items: List<ListItem>) {
            list.clear()
            list.addAll(items)
            observers.dispatchDataSetChanged()
        }

        fun add(item: ListItem) {
            list.add(item)
            // The new item is the last one: with three items after adding, it is reported inserted
            // at 2.
            observers.dispatchInserted(list.size - 1, 1)
        }
    }

    class Holder(view: View) : ViewHolderBase(view)

    override fun getItemCount() = items.size

    /**
     * Each position is its own view type, so onCreateViewHolder learns which item to build from
     * viewType alone.
     */
    override fun getItemViewType(pos: Int) = pos

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase = Holder(items[viewType].createView(parent))

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {}
}

/** The list's item animator, at the platform's medium animation speed. */
class PurchaseProItemAnimator(context: Context) : ListItemAnimator() {
    init {
        // The platform value is in milliseconds, widened to Long.
        duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }
}
