package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Property
import android.view.MotionEvent
import android.view.View
import android.view.VelocityTracker
import android.view.WindowInsets
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.sqrt

/** A vibration length in milliseconds. */
class HapticEffect(val millis: Int)

/** Haptic feedback through the device's vibrator. */
class VibratorTouchHandler(context: Context) : TouchTargetHandler {
    /**
     * Null when the service is unavailable; perform then does nothing.
     */
    val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    /** A vibration of the effect's length at [strength] thirds of full amplitude, ready to play. */
    fun prepare(strength: Int, effect: HapticEffect) = PreparedHaptic(
        VibrationEffect.createOneShot(effect.millis.toLong(), (strength * 255 / 3).coerceIn(1, 255)),
    )

    /**
     * Built by prepare: strength 1 gives amplitude 85, 2 gives 170, 3 or more 255, and 0 or less
     * is raised to 1.
     */
    inner class PreparedHaptic(val effect: VibrationEffect) {
        fun perform(view: View) {
            // Plays only when the view allows haptic feedback and a vibrator exists; otherwise
            // does nothing.
            if (view.isHapticFeedbackEnabled && vibrator?.hasVibrator() == true) vibrator.vibrate(effect)
        }
    }
}

/** Tilts the card with the device (gravity sensor) and towards a finger on it. */
class CardTiltEffect(context: Context, val cardView: View, val host: TouchTargetHandler) :
    SensorEventListener, View.OnTouchListener {
    val sensorManager: SensorManager = context.getSystemService(SensorManager::class.java)
    var isActive = false
    /**
     * Obtained in start; onTouch returns early until then, because the listener is set only after
     * this.
     */
    lateinit var tracker: VelocityTracker
    val xAnimator = tiltAnimator(View.ROTATION_X)
    val yAnimator = tiltAnimator(View.ROTATION_Y)
    private var baseline: FloatArray? = null

    fun start() {
        // A second start is ignored, so the sensor listener is registered once.
        if (isActive) return
        isActive = true
        tracker = VelocityTracker.obtain()
        // Cleared so the first reading after start becomes the new level.
        baseline = null
        cardView.setOnTouchListener(this)
        // Devices without a gravity sensor still get the touch tilt.
        sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /** Tilts relative to how the device was held at the first reading. */
    override fun onSensorChanged(event: SensorEvent) {
        // Copied because the event's array may be reused for later readings.
        val base = baseline ?: event.values.copyOf().also { baseline = it }
        // Gravity is in m/s²: y rising by 2 from the baseline tilts 6 degrees about X, capped at
        // 12.
        tiltTo((event.values[1] - base[1]) * DEGREES_PER_UNIT, -(event.values[0] - base[0]) * DEGREES_PER_UNIT, 150L)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Once inactive, touches are not consumed and go to the view's normal handling.
        if (!isActive) return false
        tracker.addMovement(event)
        when (event.actionMasked) {
            // The finger maps to ±12 degrees: the top edge gives +12 about X and the centre 0; the
            // right edge gives +12 about Y.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                tiltTo((0.5f - event.y / view.height) * 2 * MAX_TILT, (event.x / view.width - 0.5f) * 2 * MAX_TILT, 100L)
            else -> {
                // A faster release swings the card back sooner.
                tracker.computeCurrentVelocity(1000)
                // Pixels per second summed over both axes; every other action, cancel included,
                // springs back: 3000 gives 250 ms, 5000 or more the 150 ms floor.
                val speed = abs(tracker.xVelocity) + abs(tracker.yVelocity)
                // Cleared so the next gesture's velocity starts fresh.
                tracker.clear()
                tiltTo(0f, 0f, (400L - (speed / 20).toLong()).coerceAtLeast(150L))
            }
        }
        return true
    }

    private fun tiltTo(x: Float, y: Float, duration: Long) {
        // Cancelled first so each animation starts from the card's current rotation, not a stale
        // target.
        xAnimator.cancel()
        xAnimator.setFloatValues(cardView.rotationX, x.coerceIn(-MAX_TILT, MAX_TILT))
        yAnimator.cancel()
        yAnimator.setFloatValues(cardView.rotationY, y.coerceIn(-MAX_TILT, MAX_TILT))
        for (animator in listOf(xAnimator, yAnimator)) {
            animator.duration = duration
            animator.start()
        }
    }

    private fun tiltAnimator(property: Property<View, Float>) = ValueAnimator().apply {
        // Decelerates towards each new target; updates write the rotation straight onto the card.
        interpolator = Interpolators.DECELERATE
        addUpdateListener { property.set(cardView, it.animatedValue as Float) }
    }

    companion object {
        /**
         * Degrees; touch and sensor tilt are both clamped to this.
         */
        const val MAX_TILT = 12f
        const val DEGREES_PER_UNIT = 3f
    }
}

/** Moves a view property to a target like a spring, from [startVelocity] (pixels per second). */
class ViewSpring(val view: View, val property: Property<View, Float>) : TimeAnimator.TimeListener {
    /**
     * Defaults until configureSpring; a damping ratio of 0.5 is underdamped, so the view
     * overshoots before settling.
     */
    var stiffness = 1500f
    var dampingRatio = 0.5f
    var startVelocity = 0f
    private var velocity = 0f
    private var target = 0f
    private val animator = TimeAnimator().also { it.setTimeListener(this) }
    /**
     * Callers awaiting settle; cancel drains it, and settling calls cancel too.
     */
    private val waiting = ArrayList<CancellableContinuation<Unit>>()

    fun configureSpring(stiffness: Float, dampingRatio: Float) {
        this.stiffness = stiffness
        this.dampingRatio = dampingRatio
    }

    fun animateTo(value: Float) {
        target = value
        // Each new target restarts from startVelocity, dropping the speed already reached.
        velocity = startVelocity
        if (!animator.isStarted) animator.start()
    }

    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        // Capped at 32 ms, so a stalled frame advances the spring by at most 32 ms.
        val dt = deltaTime.coerceAtMost(32L) / 1000f
        val offset = property.get(view) - target
        // Spring force plus damping 2ζ√k·v at unit mass, velocity before position: with 1500 and
        // 0.5 the damping coefficient is about 38.7.
        velocity += (-stiffness * offset - 2 * dampingRatio * sqrt(stiffness) * velocity) * dt
        val next = offset + velocity * dt
        // Settles when slower than 1 px/s and within 0.5 px; the view is then snapped exactly to
        // target.
        if (abs(velocity) < 1f && abs(next) < 0.5f) {
            property.set(view, target)
            cancel()
        } else {
            property.set(view, target + next)
        }
    }

    /** Stops where the view is; waiting callers resume. */
    fun cancel() {
        animator.cancel()
        // Copied and cleared first, so waiters added while these resume stay for the next settle
        // and the list is not changed mid-iteration.
        val done = waiting.toList()
        waiting.clear()
        done.forEach { if (it.isActive) it.resume(Unit) }
    }

    /** Suspends until the spring comes to rest or is cancelled. */
    suspend fun awaitSettle() {
        // Returns at once when idle; otherwise resumes on settling or on cancel().
        if (!animator.isStarted) return
        // Call on the animator's thread; waiting is not synchronized.
        suspendCancellableCoroutine { waiting.add(it) }
    }

    companion object {
        @JvmField
        val PROPERTY: Property<View, Float> = View.TRANSLATION_Y
    }
}

/** Window-inset handlers of the member card, picked by [kind]: 6 lifts the bottom guideline above the navigation bar. */
class InsetsCallbacks(val kind: Int, val card: UnlockedPurchaseCard) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // Only kind 6 acts; other kinds pass the insets through unchanged.
        if (kind == 6) {
            // The guideline's height equals the bottom system inset: a 48 px navigation bar gives
            // 48 px.
            view.layoutParams = view.layoutParams.apply { height = insets.systemWindowInsetBottom }
        }
        // Returned unconsumed, so other views still receive the same insets.
        return insets
    }
}

/** Clicks on the member card's buttons, picked by [kind]: 7 manages the purchase, 8 shows the Pro features. */
class ClickCallbacks(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Other kinds ignore the click.
        when (kind) {
            7 -> ContextAction(view.context, 7, "https://play.google.com/store/account/orderhistory").run()
            // Kind 8 needs target to be the purchase activity, or the cast throws.
            8 -> ContextAction(target as PurchaseProActivity, 7, PurchaseProPresenter.FEATURES_URL).run()
        }
    }
}

/** Ends of the member card's animations, picked by [kind]: 2 hides the spent gradient. */
class AnimatorCallbacks(val kind: Int, val card: UnlockedPurchaseCard) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Also runs when the animator is cancelled, since a cancelled animator still ends.
        if (kind == 2) card.cardBackgroundGradientView.background = null
    }
}
