/*
 * Shows the unlocked purchase state as a card that slides out from behind a cover, with a radial
 * gradient reveal and staggered fade-ins of the member-since date, buttons and thank-you text.
 * Haptic pulses are timed to each step. The init block loads the member-since date in the
 * background, and runCardAnimation reads it later; if it is still null by then, the date rows are
 * hidden. runEntranceAnimation plays the reveal in reverse, removes the view and cancels the
 * scope. The introPlayed flag tracks whether coverSpring is running, so initCardOffset starts it
 * once and stopEffects or runEntranceAnimation cancel it.
 */
package app.core

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date

class UnlockedPurchaseCard(
    activity: PurchaseProActivity,
    val purchaseState: ThemeFilter,
    val purchaseRepository: PurchaseRepository,
    val host: TouchTargetHandler,
) : PurchaseScreen(activity, R.layout.purchase_activity_unlocked), PurchaseScreenCallbacks {
    /**
     * True only between initCardOffset starting coverSpring and a later cancel of that spring; it
     * lets initCardOffset run just once per show.
     */
    var introPlayed = false
    /**
     * Formatted date of the earliest purchase, or null until loading finishes or when no purchase
     * could be loaded.
     */
    var memberSince: String? = null

    val cardView = view.findViewById<View>(R.id.card_view)
    val backgroundPrimaryView = view.findViewById<View>(R.id.background_primary_view)
    val backgroundSecondaryView = view.findViewById<View>(R.id.background_secondary_view)
    val cardCover = view.findViewById<View>(R.id.card_cover)
    val manageButton = view.findViewById<TextView>(R.id.manage_purchase_button)
    val guidelineBottom = view.findViewById<View>(R.id.guideline_bottom)
    val discoverFeaturesButton = view.findViewById<TextView>(R.id.discover_features_button)
    val memberSincePrefixView =
        view.findViewById<TextView>(R.id.member_since_prefix_text_view)
    val memberSinceDateView = view.findViewById<TextView>(R.id.member_since_date_text_view)
    val thankYouView = view.findViewById<TextView>(R.id.thank_you_text_view)
    val cardBackgroundGradientView = view.findViewById<View>(R.id.card_background_gradient_view)

    val tiltEffect = CardTiltEffect(activity, cardView, host)

    val cardSpring = ViewSpring(
        cardView,
        ViewSpring.PROPERTY,
    ).apply {
        configureSpring(50f, 0.85f)
    }

    /**
     * Acts on the same view and property as cardSpring; initCardOffset gives it a start velocity
     * to nudge the card after it settles.
     */
    val coverSpring = ViewSpring(
        cardView,
        ViewSpring.PROPERTY,
    ).apply {
        configureSpring(2f, 0f)
    }

    init {
        // The cover starts invisible and is faded in by runCardAnimation before the card appears.
        cardCover.alpha = 0f
        cardCover.elevation = activity.resources.getDimension(R.dimen.elevation_pro_background)
        doOnApplyWindowInsets(guidelineBottom, InsetsCallbacks(6, this))
        manageButton.alpha = 0f
        manageButton.setOnClickListener(ClickCallbacks(7, this))
        discoverFeaturesButton.setOnClickListener(ClickCallbacks(8, activity))

        // Runs on the screen scope, so cancelling the scope in runEntranceAnimation also stops a
        // pending load; the epoch-millis time is formatted with the default locale's date style.
        scope.launch {
            memberSince = loadEarliestMemberSince()?.let { DateFormat.getDateInstance().format(Date(it)) }
        }
    }

    /** Earliest purchase time among the loaded purchases, or null when none could be loaded. */
    private suspend fun loadEarliestMemberSince(): Long? {
        // minByOrNull yields null for an empty collection, so both a failed load and zero
        // purchases leave memberSince null.
        val purchases = resultOrNull(
            (purchaseRepository as DefaultPurchaseRepository).getPurchases()
        ) as Collection<PurchaseRecord>?
        return purchases?.minByOrNull { it.purchaseTime }?.purchaseTime
    }

    override fun onShow() {
    }

    override fun onShown() {
    }

    override fun onHidden() {
    }

    override fun onError(error: PurchaseError) = TODO("not implemented")

    override suspend fun runEntranceAnimation() {
        // The running cover spring is stopped first so it does not fight the slide-down animation
        // below.
        if (introPlayed) {
            introPlayed = false
            coverSpring.cancel()
        }

        backgroundSecondaryView.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.STANDARD)
            .setDuration(250L)
        backgroundPrimaryView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.DECELERATE)
            .setDuration(300L)

        // The translationY that puts the card's top on the cover's top, since y already includes
        // translationY: with translationY 0, cover.y 500 and card.y 200, delta is 300.
        val delta = cardView.translationY + (cardCover.y - cardView.y)
        (host as VibratorTouchHandler).prepare(2, HapticEffect(18))
            .perform(cardView)
        cardView.animate()
            .translationY(delta)
            .setInterpolator(Interpolators.STANDARD)
            .awaitEnd()

        cardView.visibility = View.GONE
        // The date rows are faded out only when they were shown; otherwise runCardAnimation hid
        // them.
        if (memberSince != null) {
            memberSincePrefixView.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.STANDARD)
                .setDuration(250L)
            delay(100L)
            memberSinceDateView.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.STANDARD)
                .setDuration(250L)
            delay(100L)
        }
        thankYouView.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.STANDARD)
            .setDuration(250L)
        delay(100L)
        discoverFeaturesButton.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.STANDARD)
            .setDuration(250L)
        delay(100L)
        manageButton.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.STANDARD)
            .setDuration(250L)
        cardCover.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.STANDARD)
            .setDuration(250L)
            .awaitEnd()

        // After this the view is detached and the scope cancelled, so this screen instance cannot
        // be animated again.
        container.removeView(view)
        scope.cancel()
    }

    override suspend fun animateIn() {
        tiltEffect.start()
        // Perspective distance for 3D rotation of the card is set to eight times its width, so the
        // card must already be laid out here.
        cardView.cameraDistance = cardView.width * 8f

        super.animateIn()
    }

    override suspend fun runCardAnimation() {
        backgroundSecondaryView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.DECELERATE)
            .setDuration(300L)
            .awaitEnd()

        backgroundPrimaryView.alpha = 0f

        cardCover.fadeIn().awaitEnd()
        // The card starts aligned with the cover's top; cardSpring then animates back to 0, which
        // drops the card into its layout position.
        cardView.translationY = cardCover.y - cardView.y

        // Each overlay view is lifted by the card's elevation so it does not draw beneath the
        // now-visible card.
        cardCover.translationZ = cardView.elevation
        memberSincePrefixView.translationZ = cardView.elevation
        memberSinceDateView.translationZ = cardView.elevation
        thankYouView.translationZ = cardView.elevation
        manageButton.translationZ = cardView.elevation
        discoverFeaturesButton.translationZ = cardView.elevation
        cardView.visibility = View.VISIBLE

        (host as VibratorTouchHandler).prepare(2, HapticEffect(14))
            .perform(cardView)
        cardSpring.animateTo(0f)
        cardSpring.awaitSettle()

        initCardOffset()

        // Radial gradient expanding from half the card height to half the view's diagonal
        val startRadius = (cardView.height / 2).toFloat()
        // With a 300×400 gradient view the diagonal is 500, so the end radius is 250 and the
        // gradient reaches the corners from the center; a card 200 tall gives a start radius of
        // 100.
        val endRadius = Math.hypot(
            cardBackgroundGradientView.height.toDouble(),
            cardBackgroundGradientView.width.toDouble(),
        ).toFloat() / 2f
        val gradient = GradientDrawable()
        gradient.gradientType = GradientDrawable.RADIAL_GRADIENT
        gradient.colors = intArrayOf(
            Color.TRANSPARENT,
            cardBackgroundGradientView.context.resolveColorAttr(R.attr.backgroundColorSecondary),
        )
        cardBackgroundGradientView.background = gradient
        ValueAnimator.ofFloat(startRadius, endRadius).apply {
            duration = 800L
            interpolator = Easings.SMOOTH
            addListener(AnimatorCallbacks(2, this@UnlockedPurchaseCard))
            addUpdateListener { animation ->
                gradient.gradientRadius = (animation.animatedValue as Float)
            }
            start()
        }

        (host as VibratorTouchHandler).prepare(3, HapticEffect(15))
            .perform(cardView)
        // The fade-out starts 400 ms into the 800 ms expansion, so the two animations overlap.
        delay(400L)
        cardBackgroundGradientView.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.STANDARD)
            .setDuration(800L)
        delay(200L)

        // One prepared effect is reused for every pulse in the staggered fade-ins below.
        val feedback = (host as VibratorTouchHandler).prepare(2, HapticEffect(16))
        // A local copy allows a smart cast and keeps one value for the whole sequence, even if the
        // load finishes midway.
        val memberSince = memberSince
        if (memberSince == null) {
            memberSincePrefixView.visibility = View.GONE
            memberSinceDateView.visibility = View.GONE
        } else {
            memberSinceDateView.text = memberSince
            delay(200L)
            feedback.perform(cardView)
            memberSincePrefixView.fadeIn()

            delay(200L)
            feedback.perform(cardView)
            memberSinceDateView.fadeIn()
        }

        delay(200L)
        feedback.perform(cardView)
        discoverFeaturesButton.fadeIn()

        delay(200L)
        feedback.perform(cardView)
        manageButton.fadeIn()

        // The thank-you text comes after a longer pause, marked by two pulses back to back.
        delay(1200L)
        feedback.perform(cardView)
        (host as VibratorTouchHandler).prepare(2, HapticEffect(17))
            .perform(cardView)
        thankYouView.fadeIn()
    }

    /**
     * Tilt sensing restarts on every resume; initCardOffset does nothing if the spring is already
     * running.
     */
    override fun onResume() {
        tiltEffect.start()
        initCardOffset()
    }

    fun initCardOffset() {
        if (introPlayed) return
        introPlayed = true
        // The start velocity scales with screen density, e.g. 2.625 × 20 = 52.5, so the nudge
        // looks about the same on any display.
        coverSpring.startVelocity = context.resources.displayMetrics.density * 20f
        coverSpring.animateTo(0f)
    }

    /**
     * Tilt resources are released only while the tilt is active, which keeps a second call from
     * unregistering or recycling twice. Clearing introPlayed lets the next initCardOffset replay
     * the spring, and any running vibration is cancelled when a vibrator exists.
     */
    override fun stopEffects() {
        val tilt = tiltEffect
        if (tilt.isActive) {
            tilt.isActive = false
            tilt.sensorManager.unregisterListener(tilt)
            tilt.tracker.recycle()
            tilt.xAnimator.cancel()
            tilt.yAnimator.cancel()
        }

        if (introPlayed) {
            introPlayed = false
            coverSpring.cancel()
        }

        (host as VibratorTouchHandler).vibrator?.cancel()
    }

    companion object
}
