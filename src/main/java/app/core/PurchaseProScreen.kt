/*
 * Builds and drives the purchase screen for the paid tier. The constructor builds one ordered list
 * of RecyclerView items from remote-config switches, string and integer resources, and a presenter
 * that receives the items' click actions. Items go in as screenshots, quotes, benefits, reviews,
 * FAQ and learn-more buttons, and a fair-price item is appended when the purchase details name a
 * listed country. After layout, the list's top padding and clip are adjusted, and the captured
 * bottom padding is later combined with values passed to bindPaddingBottomInfo. The screen binds
 * to the store's signaler on creation and unbinds before fadeOutAndRemove fades it, detaches the
 * root view and cancels the shared scope.
 */
package app.core

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.SwitchCaseException
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * When isLocal is true, the screen shows no screenshots and never appends the fair-price item.
 * Analytics gets a log event each time that item is added.
 */
class PurchaseProScreen(
    activity: PurchaseProActivity,
    val isLocal: Boolean,
    extensions: PurchaseProExtension,
    val analytics: Analytics,
) :
    PurchaseScreen(activity, R.layout.purchase_activity_locked),
    PurchaseProSignaler.Consumer {
    /**
     * Root container that animateIn fades in and fadeOutAndRemove fades out. It is also handed to
     * the motion layout and to the list's edge effect factory, so all three refer to the same
     * container.
     */
    val rubberBandLayout =
        rootView.findViewById<RubberBandLayout>(R.id.rubber_band_layout)

    val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Assigned to the list in the constructor, right after the adapter.
     */
    val itemAnimator = PurchaseProItemAnimator(recyclerView.context)

    /**
     * The presenter gets the activity and the purchase, license and preference managers before any
     * item is built. Review logos and click actions created below reference it.
     */
    val presenter =
        PurchaseProPresenter().also {
            it.activity = activity
            it.preferenceStorage = extensions.preferenceStorage
            it.purchaseManager = extensions.purchaseManager
            it.licenseManager = extensions.licenseManager
        }
    /**
     * Shares the screen's scope, which fadeOutAndRemove cancels, so coroutines started on that
     * scope end with the screen.
     */
    val adapter = PurchaseProAdapter(activity, scope)
    /**
     * Bottom padding the list has at its first usable layout, captured in the layout step below.
     * bindPaddingBottomInfo adds its argument to this base, and the base stays 0 until that
     * capture runs.
     */
    var paddingBottom = 0

    init {
        // Registers this screen as a consumer of purchase signals; the matching unbind is in
        // fadeOutAndRemove. The !! throws if the activity's store is not set.
        activity.purchaseProStore!!.signaler.bind(this)
        val screenshotsItem: ScreenshotsItem? =
            if (!isLocal) {
                // The cast throws ClassCastException for any other catalog implementation. A null
                // screenshot list just leaves the item out.
                val list = (extensions.productCatalog as DefaultProductCatalog).screenshotsList
                if (list == null) {
                    null
                } else {
                    ScreenshotsItem(activity, list)
                }
            } else {
                null
            }
        val remoteConfig = extensions.remoteConfigManager.remoteConfig
        val testimonialsItem: QuotesItem? =
            if (remoteConfig.getBoolean("purchase_screen_show_quotations") ?: true) {
                QuotesItem(
                    activity,
                    listOf(
                        Quote(
                            R.string.quote_author_name_joe_fedewa,
                            R.string.quote_author_job_joe_fedewa,
                            R.string.quote_text_joe_fedewa,
                            R.drawable.quote_author_joe_fedewa,
                        ),
                        Quote(
                            R.string.quote_author_name_joe_maring,
                            R.string.quote_author_job_joe_maring,
                            R.string.quote_text_joe_maring,
                            R.drawable.quote_author_joe_maring,
                        ),
                        Quote(
                            R.string.quote_author_name_jr_raphael,
                            R.string.quote_author_job_jr_raphael,
                            R.string.quote_text_jr_raphael,
                            R.drawable.quote_author_jr_raphael,
                        ),
                        Quote(
                            R.string.quote_author_name_lewis_hilsenteger,
                            R.string.quote_author_job_lewis_hilsenteger,
                            R.string.quote_text_lewis_hilsenteger,
                            R.drawable.quote_author_lewis_hilsenteger,
                        ),
                        Quote(
                            R.string.quote_author_name_marton_barcza,
                            R.string.quote_author_job_marton_barcza,
                            R.string.quote_text_marton_barcza,
                            R.drawable.quote_author_marton_barcza,
                        ),
                        Quote(
                            R.string.quote_author_name_ryne_hager,
                            R.string.quote_author_job_ryne_hager,
                            R.string.quote_text_ryne_hager,
                            R.drawable.quote_author_ryne_hager,
                        ),
                        Quote(
                            R.string.quote_author_name_michael_fisher,
                            R.string.quote_author_job_michael_fisher,
                            R.string.quote_text_michael_fisher,
                            R.drawable.quote_author_michael_fisher,
                        ),
                    ),
                )
            } else {
                null
            }
        // Items are appended in display order, and the adapter receives the whole list at once
        // further down.
        val underlyingItems: MutableList<ListItem> = arrayListOf()
        screenshotsItem?.let { underlyingItems.add(it) }
        testimonialsItem?.let { underlyingItems.add(it) }
        val benefitItems =
            when (remoteConfig.getInteger("purchase_screen_bullet_point_look") ?: 2) {
                2 -> {
                    // One color provider per section. Indexes 0 to 4 here match the five possible
                    // benefit rows, so each row gets its own colors.
                    val items = ItemColorProvider(5)
                    // listOfNotNull drops the optional fifth entry when the guarantee flag is off,
                    // leaving four benefit rows.
                    listOfNotNull(
                        BenefitItem(
                            context = activity,
                            itemId = 0,
                            logo = DrawableLogo(
                                activity.getDrawable(R.drawable.ic_ip_act_calendar),
                                items.colorsFor(activity, 0),
                            ),
                            title = R.string.purchase_pro_benefit_plan_your_day_title,
                            summary = R.string.purchase_pro_benefit_plan_your_day_summary,
                        ),
                        BenefitItem(
                            context = activity,
                            itemId = 1,
                            logo = DrawableLogo(
                                activity.getDrawable(R.drawable.ic_ip_act_brush),
                                items.colorsFor(activity, 1),
                            ),
                            title = R.string.purchase_pro_benefit_customization_title,
                            summary = R.string.purchase_pro_benefit_customization_summary,
                        ),
                        BenefitItem(
                            context = activity,
                            itemId = 2,
                            logo = DrawableLogo(
                                activity.getDrawable(R.drawable.ic_ip_act_pop_up),
                                items.colorsFor(activity, 2),
                            ),
                            title = R.string.purchase_pro_benefit_organized_title,
                            summary = R.string.purchase_pro_benefit_organized_summary,
                        ),
                        BenefitItem(
                            context = activity,
                            itemId = 3,
                            logo = DrawableLogo(
                                activity.getDrawable(R.drawable.ic_ip_act_heart),
                                items.colorsFor(activity, 3),
                            ),
                            title = R.string.purchase_pro_benefit_support_development,
                            summary = R.string.purchase_pro_benefit_support_development_summary,
                        ),
                        if (remoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                            // Only an explicit true adds the guarantee row; false or a missing
                            // value drops it.
                            BenefitItem(
                                context = activity,
                                itemId = 4,
                                logo = DrawableLogo(
                                    activity.getDrawable(R.drawable.ic_ip_act_smiley),
                                    items.colorsFor(activity, 4),
                                ),
                                title = R.string.purchase_satisfaction_guarantee_title,
                                summary = R.string.purchase_satisfaction_guarantee_summary,
                            )
                        } else {
                            null
                        },
                    )
                }

                else ->
                    throw SwitchCaseException(
                        remoteConfig.getInteger("purchase_screen_bullet_point_look") ?: 2,
                    )
            }

        underlyingItems.addAll(benefitItems)

        // Look 0 gives no review section, and a missing value defaults to 1. Any other value
        // builds a header or rating row plus a disclaimer, and the inner switch below adds review
        // rows only for 1 and 2.
        val reviewsItems: List<ListItem> =
            when (remoteConfig.getInteger("purchase_screen_reviews_look") ?: 1) {
                0 -> emptyList()
                else -> {
                    val items = ItemColorProvider(5)
                    val header =
                        HeaderItem(
                            activity.getString(R.string.purchase_pro_review_header),
                            4,
                        )
                    // Author, rating and text all come from resources, so the five reviews are
                    // fixed for a given locale.
                    val reviews =
                        listOf(
                            Review(
                                activity.getString(R.string.review_author_0),
                                (activity.resources.getInteger(R.integer.review_rating_0)),
                                activity.getString(R.string.review_text_0),
                            ),
                            Review(
                                activity.getString(R.string.review_author_1),
                                (activity.resources.getInteger(R.integer.review_rating_1)),
                                activity.getString(R.string.review_text_1),
                            ),
                            Review(
                                activity.getString(R.string.review_author_2),
                                (activity.resources.getInteger(R.integer.review_rating_2)),
                                activity.getString(R.string.review_text_2),
                            ),
                            Review(
                                activity.getString(R.string.review_author_3),
                                (activity.resources.getInteger(R.integer.review_rating_3)),
                                activity.getString(R.string.review_text_3),
                            ),
                            Review(
                                activity.getString(R.string.review_author_4),
                                (activity.resources.getInteger(R.integer.review_rating_4)),
                                activity.getString(R.string.review_text_4),
                            ),
                        )
                    buildList<ListItem> {
                        // The rating row uses the first color of this section's provider.
                        val ratingColors = items.colorsFor(activity, 0)
                        // A count is used only when the remote config manager says to show it and
                        // the value is non-null. Otherwise the plain header takes the top slot.
                        val ratingCount =
                            if (extensions.remoteConfigManager.showRatingCount) {
                                extensions.remoteConfigManager.ratingCount
                            } else {
                                null
                            }
                        val ratingItem =
                            if (ratingCount != null) {
                                // Formatted with the default locale's grouping, so 12345 reads as
                                // 12,345 in a US English locale.
                                val ratingFormatted = NumberFormat.getNumberInstance().format(ratingCount)
                                // The description is looked up but not shown.
                                activity.getString(R.string.overall_rating_description)
                                val star = activity.getDrawable(R.drawable.ic_star_round_fill)
                                val color = ratingColors.color
                                // Tints the star drawable with the same color passed to the rating
                                // row.
                                DrawableUtils.tint(star, color)
                                RatingItem(ratingFormatted, color, star)
                            } else {
                                null
                            }
                        // The section has exactly one top row: the rating row when available,
                        // otherwise the header.
                        add(ratingItem ?: header)

                        // Review and disclaimer ids come from one counter. With five reviews the
                        // reviews take ids 1 to 5 and the disclaimer gets 6; with no review rows
                        // the disclaimer gets 1.
                        var id = 1
                        when (remoteConfig.getInteger("purchase_screen_reviews_look") ?: 1) {
                            // Star style: each review gets colors by its index, an author logo
                            // built by the presenter, and filled and outline stars tinted with
                            // that color. Indexes 0 to 4 stay within the provider's five colors.
                            1 ->
                                reviews.forEachIndexed { index, review ->
                                    val itemColors = items.colorsFor(activity, index)
                                    val logo = presenter.createAuthorLogo(review.author, itemColors)
                                    val context = presenter.activity
                                    val starFill = context.getDrawable(R.drawable.ic_star_round_fill)
                                    DrawableUtils.tint(starFill, itemColors.color)
                                    val starOutline = context.getDrawable(R.drawable.ic_star_round_outline)
                                    DrawableUtils.tint(starOutline, itemColors.color)
                                    add(
                                        StarReviewItem(
                                            id,
                                            review.author,
                                            review.text,
                                            logo,
                                            false,
                                            review.rating,
                                            starFill,
                                            starOutline,
                                        ),
                                    )
                                    id++
                                }

                            // Plain style uses the same per-index colors for the author logo but
                            // shows no stars or rating.
                            2 ->
                                reviews.forEachIndexed { index, review ->
                                    val logo =
                                        presenter.createAuthorLogo(
                                            review.author,
                                            items.colorsFor(activity, index),
                                        )
                                    add(ReviewItem(id, review.author, review.text, logo, false))
                                    id++
                                }
                        }

                        // The disclaimer is always the last row of the section. Appending its text
                        // with a StyleSpan italicizes it, and a click goes to the presenter with
                        // action 0.
                        add(
                            DisclaimerItem(
                                id = id,
                                text =
                                    SpannableStringBuilder()
                                        .append(
                                            activity.getString(R.string.purchase_pro_review_disclaimer),
                                            StyleSpan(Typeface.ITALIC),
                                            0,
                                        ),
                                onClick = PresenterClickAction(presenter, 0),
                            ),
                        )
                    }
                }
            }

        underlyingItems.addAll(reviewsItems)

        // getBoolean can return null here. Only false hides the FAQ, so a missing value shows it.
        val showFAQ = remoteConfig.getBoolean("purchase_screen_show_faq")
        val faqItems: List<ListItem> =
            when (showFAQ) {
                false -> emptyList()
                else ->
                    buildList<ListItem> {
                        add(
                            HeaderItem(
                                activity.getString(R.string.pro_faq_header),
                                5,
                            ),
                        )
                        // FAQ ids 1 to 3 are fixed. The second entry's wording depends on the
                        // switch below, but it keeps id 2 either way.
                        FaqItem(
                            1,
                            activity.getString(R.string.pro_faq_purchase_failed_question),
                            activity.getString(R.string.pro_faq_purchase_failed_answer),
                            "https://support.google.com/googleplay/answer/1267137",
                            activity.getString(R.string.pro_faq_purchase_failed_action),
                        )
                            .also { add(it) }

                        // Only an explicit true chooses the alternative wording, and both variants
                        // link to the same help page.
                        if (remoteConfig.getBoolean("purchase_screen_faq_replace_price_item") == true) {
                            FaqItem(
                                2,
                                activity.getString(R.string.pro_faq_why_charge_for_pro_question),
                                activity.getString(R.string.pro_faq_why_charge_for_pro_answer),
                                "https://help.launcher.example/article/104-price-of-pro",
                            )
                                .also { add(it) }
                        } else {
                            FaqItem(
                                2,
                                activity.getString(R.string.pro_faq_pro_expensive_question),
                                activity.getString(R.string.pro_faq_pro_expensive_answer),
                                "https://help.launcher.example/article/104-price-of-pro",
                            )
                                .also { add(it) }
                        }

                        FaqItem(
                            3,
                            activity.getString(R.string.pro_faq_more_questions_question),
                            activity.getString(R.string.pro_faq_more_questions_answer),
                            "https://help.launcher.example",
                            activity.getString(R.string.pro_faq_more_questions_action),
                        )
                            .also { add(it) }
                    }
            }
        underlyingItems.addAll(faqItems)

        // The learn-more header and buttons end the list; listOfNotNull removes the optional third
        // button.
        underlyingItems.addAll(
            listOfNotNull(
                HeaderItem(
                    activity.getString(R.string.button_learn_more),
                    6,
                ),
                ButtonItem(
                    id = 1,
                    label = activity.getString(R.string.purchase_pro_button_all_features),
                    onClick = PresenterClickAction(presenter, 1),
                ),
                ButtonItem(
                    id = 2,
                    label = activity.getString(R.string.purchase_pro_button_announcement),
                    onClick = PresenterClickAction(presenter, 2),
                ),
                if (remoteConfig.getBoolean("purchase_screen_show_help_in_sheet") ?: true) {
                    // A true or missing flag hides the common-questions button. Only an explicit
                    // false adds it, with id 3.
                    null
                } else {
                    ButtonItem(
                        id = 3,
                        label = activity.getString(R.string.button_common_questions),
                        onClick = PresenterClickAction(presenter, 3),
                    )
                },
            ),
        )

        // setAll runs before addFairPricesItem, so the fair-price row, when added, ends up after
        // every item above.
        adapter.items.setAll(underlyingItems)

        // Checks the store's current purchase details once here; nothing is added if they are not
        // loaded yet.
        addFairPricesItem(activity.purchaseProStore!!.purchaseDetails)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = itemAnimator

        // If the list has no finished layout yet, its sizes are unknown, so the adjustment waits
        // for the next layout change; otherwise it runs at once. Both branches do the same work.
        recyclerView.let {
            if (!it.isLaidOut || it.isLayoutRequested) {
                it.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removing the listener first makes this run only once, even though
                            // setPadding below causes another layout.
                            view.removeOnLayoutChangeListener(this)
                            paddingBottom = view.paddingBottom
                            // View heights are 0 before layout, which is why this height is read
                            // inside the callback.
                            val navigationBarStubHeight = rootView.findViewById<View>(R.id.toolbar_background).height
                            val clipWidth = view.width
                            // Clipping starts at half the toolbar height while the top padding
                            // grows by the full height. With a 112 px toolbar, drawing starts at y
                            // 56 and the first item moves down by 112 px.
                            val clipHeight = navigationBarStubHeight / 2
                            // Int.MAX_VALUE as the bottom edge leaves the list unclipped below.
                            view.clipBounds =
                                Rect(0, clipHeight, clipWidth, Int.MAX_VALUE)

                            val paddingTop = view.paddingTop + navigationBarStubHeight
                            view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, view.paddingBottom)
                            // Scrolling to the top after the padding change keeps the first item
                            // in view.
                            recyclerView.scrollToPosition(0)
                        }
                    },
                )
            } else {
                // Same steps as in the listener, run directly because the list is already laid
                // out.
                paddingBottom = it.paddingBottom
                val navigationBarStubHeight = rootView.findViewById<View>(R.id.toolbar_background).height
                val clipWidth = it.width
                val clipHeight = navigationBarStubHeight / 2
                it.clipBounds = Rect(0, clipHeight, clipWidth, Int.MAX_VALUE)

                val paddingTop = it.paddingTop + navigationBarStubHeight
                it.setPadding(it.paddingLeft, paddingTop, it.paddingRight, it.paddingBottom)
                it.scrollToPosition(0)
            }
        }

        // Links the motion layout to the same rubber band layout that the list's edge effects use.
        rootView.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout).let {
            LayoutUtils.attach(it, LayoutCallback(1))
            it.setRubberBandLayout(rubberBandLayout)
        }
        // The list's overscroll edge effects come from a factory bound to rubberBandLayout instead
        // of the default glow.
        recyclerView.setEdgeEffectFactory(RubberBandEdgeEffectFactory(rubberBandLayout))
    }

    /**
     * Returns without change when the screen is local, the state is not a LoadedPurchaseState, or
     * there are no products. The country code comes from the first non-null of the three products,
     * and the item is added only when FairPrices lists that country.
     */
    override fun addFairPricesItem(purchaseState: PurchaseState?) {
        if (isLocal) return
        @Suppress("NAME_SHADOWING")
        val purchaseState = purchaseState as? LoadedPurchaseState ?: return
        val products = purchaseState.products() ?: return
        (products.first ?: products.second ?: products.third)?.details?.countryCode?.let { fairPriceCountry ->
            val multiplier = FairPrices.countries[fairPriceCountry]
            if (multiplier != null) {
                // Rounds the percentage down, so a multiplier of 0.456 reads as 45% rather than
                // 46%.
                val multiplierFormatted = NumberFormat.getPercentInstance().apply {
                    roundingMode = RoundingMode.FLOOR
                }.format(multiplier.multiplier)
                val context = presenter.activity
                val description = SpannableStringBuilder()
                    .append(
                        context.getString(
                            R.string.purchase_pro_fair_prices_text,
                            multiplierFormatted,
                        ),
                    )
                    .append('\n')
                // This image span is drawn over the placeholder character appended below.
                val arrow = DrawableImageSpan(context.getDrawable(R.drawable.ic_unthemed_launch), 1.2f, true)

                // Layout after the appends: the placeholder at arrowStart, a narrow no-break space
                // at arrowStart + 1, then the link text from arrowStart + 2. For a 40-character
                // description, the arrow covers index 40 and the text starts at 42.
                val arrowStart = description.length
                val text = context.getText(R.string.button_learn_more)
                description.append("?").append('\u202F').append(text)
                val textStart = arrowStart + 2
                val url = "https://help.launcher.example/article/139-price-localization"
                // Only the link text is clickable, and a click opens the help article through a
                // ContextAction.
                description.setSpan(
                    ActionClickableSpan(ContextAction(context, 7, url)),
                    textStart,
                    textStart + text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )

                // The arrow image covers just the one placeholder character.
                description.setSpan(
                    arrow,
                    arrowStart,
                    arrowStart + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )

                // Regional indicator symbols that together form the country's flag.
                val emoji = multiplier.countryCode.uppercase(Locale.ENGLISH)
                    .map { it.code + 0x1F1A5 }
                    .fold(StringBuilder()) { sb, codePoint ->
                        sb.appendCodePoint(codePoint)
                    }
                    .toString()

                // The flag string serves as the row's logo, drawn as text in black.
                val logo = TextLogo(
                    emoji,
                    ItemColors(Color.BLACK, 0),
                )

                // Int.MAX_VALUE keeps this id apart from benefit ids 0 to 4. The summary resource
                // is 0 because the built description is passed instead.
                val key = BenefitItem(
                    context,
                    Int.MAX_VALUE,
                    logo,
                    R.string.purchase_pro_fair_prices_title,
                    0,
                    description = description,
                )
                // Logged just before the row is inserted, so the event fires once for each
                // insertion.
                AnalyticsUtils.log(analytics, "fair_prices_item_shown")
                // Added at the end of the adapter's items, after the list built in the
                // constructor.
                adapter.items.add(key)
            }
        }
    }

    /**
     * Unbinding first stops purchase signals from reaching the screen while it fades.
     */
    override suspend fun fadeOutAndRemove() {
        activity.purchaseProStore!!.signaler.unbind(this)

        val animator = rubberBandLayout.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.DEFAULT)
            .setDuration(250L)
        // Suspends until the 250 ms fade finishes, so the view is removed only once it is
        // invisible.
        AnimatorUtils.awaitEnd(animator)

        container.removeView(rootView)
        // The scope is cancelled only after the view is gone, ending coroutines started on it,
        // including the adapter's.
        scope.cancel()
    }

    override suspend fun animateIn() {
        // Both views start transparent. The container can then be shown, but the list stays hidden
        // until its layout animation starts.
        rubberBandLayout.alpha = 0f
        recyclerView.alpha = 0f
        ViewUtils.show(rubberBandLayout)
        // Waits 400 ms before the item animation begins.
        delay(400L)

        // Suspends until the layout animation reports its end; if it never ends, the caller stays
        // suspended.
        suspendCoroutine<Unit> { continuation ->
            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                recyclerView.context,
                R.anim.layout_animation_fall_down_long,
            )
            recyclerView.setLayoutAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // Making the list opaque only when the animation starts keeps items from
                        // appearing in their final place before they animate.
                        recyclerView.alpha = 1f
                    }

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        continuation.resume(Unit)
                    }
                },
            )

            // The scheduled layout animation starts on the next draw, which invalidate requests.
            recyclerView.scheduleLayoutAnimation()
            recyclerView.invalidate()
        }
    }

    /**
     * Sets the bottom padding to the given value plus the base captured at layout. With a base of
     * 24 and i of 48, the list ends up with 72.
     */
    override fun bindPaddingBottomInfo(i: Int) {
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            i + paddingBottom,
        )
    }

    /**
     * Does nothing for this screen; the body is intentionally empty.
     */
    override suspend fun onNoOp() {}
}
