/*
 * Collects launcher helpers that do not depend on one another: circular-reveal and launch
 * animations, contrast-driven colour adjustment, dominant-colour extraction from bitmaps, a
 * per-install device identity, TLS socket adapter lookup and a one-time startup timestamp. The
 * companion holds the stateless helpers and a set of shared instances that differ only by `kind`.
 * Instance members implement many small factory and callback interfaces; of those shown, only
 * `create` reads `kind`. The startup clock is the one piece of shared mutable state, guarded by
 * two locks in `markStarted`.
 */
package app.core

import android.animation.Animator
import android.app.ActivityOptions
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Base64
import android.util.SparseArray
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewPropertyAnimator
import androidx.core.content.edit
import dralalio.launcher.R
import kotlin.NoWhenBranchMatchedException
import kotlin.math.hypot
import kotlin.math.sqrt
import java.io.IOException
import java.io.Serializable
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import java.util.concurrent.Executor
import javax.net.ssl.SSLSocket

open class LauncherUtils(@JvmField val kind: Int) : DependencyFactory, MessageLayoutFactory, ValueParser,
  TlsAdapterFactory, ErrorSink, StartupHook, InstanceProvider, FlagProvider, AnimationModeSource, NameSource,
  CounterSink, LifecycleCallbacks {

  companion object {
    @JvmStatic
    fun makeRevealAnimator(view: View, x: Int, y: Int): Animator {
      // The offsets to the far edges may be negative; hypot squares them, so the sign does not
      // matter.
      val diffW = x - view.width
      val diffH = y - view.height

      // The reveal radius is the distance from (x, y) to the farthest corner, so the circle covers
      // the whole view. For a 100×200 view and x=10, y=20, the corner distances are 22.4, 92.2,
      // 180.3 and 201.2, so the radius is 201.2.
      val radiusMax = listOf(
        hypot(x.toDouble(), y.toDouble()),
        hypot(diffW.toDouble(), y.toDouble()),
        hypot(x.toDouble(), diffH.toDouble()),
        hypot(diffW.toDouble(), diffH.toDouble())
      ).maxOrNull()!!

      return ViewAnimationUtils.createCircularReveal(view, x, y, 0f, radiusMax.toFloat())
    }

    @JvmField
    var scale = 1f

    @JvmStatic
    fun makeLaunchOptions(context: Context, sceneRoot: View?): Bundle {
      // With a root view, the launch scales up from the largest square centred in it, whose side
      // is min(w, h). A 300×200 root starts at (50, 0) with size 200×200. An unmeasured root gives
      // 0×0 and takes the first branch with an empty square.
      val activityOptions = if (sceneRoot != null) {
        val w = sceneRoot.measuredWidth
        val h = sceneRoot.measuredHeight
        if (w >= h) {
          ActivityOptions.makeScaleUpAnimation(
            sceneRoot,
            (w - h) / 2,
            0,
            h,
            h
          )
        } else {
          ActivityOptions.makeScaleUpAnimation(
            sceneRoot,
            0,
            (h - w) / 2,
            w,
            w
          )
        }
      } else {
        // Without a root view, a custom slide transition from the app's anim resources is used
        // instead.
        @Suppress("DEPRECATION")
        ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top)
      }
      return PlatformCompat.optionsBundle(activityOptions)
    }

    // Binary-searches the brightness of the adjusted colour until the pair reaches the requested contrast.
    @JvmStatic
    fun adjustContrast(forground: Int, background: Int, foreground: Boolean, contrast: Double): Int {
      // Only modes 0 and 1 are handled; any other ordinal throws. Mode 1 searches HSV value and
      // mode 0 searches CIELab lightness.
      val mode = ContrastModes.ordinalOf(1)
      if (mode != 0 && mode != 1) {
        throw NoWhenBranchMatchedException()
      }
      // fg and bg are swapped when adjusting the background, so `foreground` selects which colour
      // the search changes. If the pair already meets the target, the first argument is returned
      // unchanged.
      var fg = if (foreground) forground else background
      var bg = if (foreground) background else forground
      if (Halide.contrastRatio(fg, bg) >= contrast) return forground
      return if (mode == 1) {
        val hsvValues = FloatArray(3)
        Halide.colorToHSV(if (foreground) fg else bg, hsvValues)
        var st = hsvValues[2]
        // Search runs from the current value up to full brightness, at most 15 halvings or until
        // the interval is under 1e-5. With a starting value of 0.4, the first probe is 0.7.
        var ed = 1f

        var n = 0
        while (n < 15 && ed - st > 0.00001) {
          val i = (st + ed) / 2f
          hsvValues[2] = i
          if (foreground) {
            fg = Halide.hsvToColor(hsvValues)
          } else {
            bg = Halide.hsvToColor(hsvValues)
          }
          val contrastRatio = Halide.contrastRatio(fg, bg)
          if (contrastRatio > contrast) {
            ed = i
          } else {
            st = i
          }
          n++
        }
        // Returning the upper bound picks the brightest end of the last interval, where contrast
        // was last above the target. If no probe exceeded it, this is full value 1.
        hsvValues[2] = ed
        Halide.hsvToColor(hsvValues)
      } else {
        val values = DoubleArray(3)
        Halide.colorToCIELab(if (foreground) fg else bg, values)
        val a = values[1]
        val b = values[2]
        var st = 0.0
        // Lightness is searched between 0 and the colour's current L, keeping a and b fixed.
        var ed = values[0]

        var n = 0
        while (n < 15 && ed - st > 0.00001) {
          val i = (st + ed) / 2
          if (foreground) {
            fg = Halide.cieLabToColor(i, a, b)
          } else {
            bg = Halide.cieLabToColor(i, a, b)
          }
          val contrastRatio = Halide.contrastRatio(fg, bg)
          if (contrastRatio > contrast) {
            // Above the target the lower bound rises, so the search converges on the lightest
            // tested L that still exceeds the target. If none did, st stays 0 and the result is L
            // = 0.
            st = i
          } else {
            ed = i
          }
          n++
        }

        Halide.cieLabToColor(st, a, b)
      }
    }

    @JvmStatic
    fun addShowWhenLocked(source: SpecSource): Spec {
      // The source writes its fields into a builder created in SpecMode(1), and the built result
      // is wrapped in a Spec.
      val builder = SpecBuilder(SpecMode(1))
      source.writeTo(builder)
      return Spec(SpecBuilders.build(builder))
    }

    @JvmStatic
    fun createDeviceKeyInfo(context: Context, prefs: SharedPreferences): DeviceKeyInfo {
      val encRsaPubKey = EncodedString(3).toString()
      // The public key is Base64-decoded and parsed as an X.509 RSA key. A missing algorithm is
      // rethrown as is; a malformed key spec becomes an IOException.
      val pubKey: PublicKey = try {
        val rsaPubKeyBytes =
          Base64.decode(encRsaPubKey, Base64.DEFAULT)

        val rsaKeyFactory = KeyFactory.getInstance("RSA")
        rsaKeyFactory.generatePublic(
          X509EncodedKeySpec(rsaPubKeyBytes)
        )
      } catch (err: NoSuchAlgorithmException) {
        throw err
      } catch (err: InvalidKeySpecException) {
        throw IOException("Invalid key specification: $err")
      }

      val kAppInstanceInfoKey =
        "dralalio.launcher.key.srk3hJ8LmM"
      // The random UUID is created once and stored in the given preferences, so later calls reuse
      // it. The ktx edit block applies asynchronously.
      var uuid = prefs.getString(kAppInstanceInfoKey, null)
      if (uuid == null) {
        uuid = UUID.randomUUID().toString()
        prefs.edit {
          putString(kAppInstanceInfoKey, uuid)
        }
      }
      val androidId = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
      )
      // The identity is the stored UUID followed directly by the platform ANDROID_ID, with no
      // separator.
      val id = uuid + androidId

      return DeviceKeyInfo(pubKey, id)
    }

    @JvmStatic
    fun parseQuery(name: String): FilePath {
      // The name is written into a text buffer and handed to PathParser with the flag false.
      val queryItems = TextBuffer()
      queryItems.writeText(name)
      return PathParser.fromBuffer(queryItems, false)
    }

    @JvmStatic
    fun animateFadeInSlideUp(view: View): ViewPropertyAnimator {
      // The view starts 30% of its height below its rest position and fully transparent. A 200 px
      // view starts 60 px down. An unlaid-out view has height 0 and only fades.
      val dy = view.height.toFloat() * 0.3f
      view.translationY = dy
      view.alpha = 0f
      val animator = view.animate().alpha(1f).translationY(0f)
      // ViewPropertyAnimator starts on its own, so callers may still change duration or
      // interpolator before the next frame.
      animator.setDuration(1000L)
      animator.setInterpolator(Interpolators.SLIDE_IN)
      return animator
    }

    /**
     * The shared instances differ only by `kind`. Among the members shown, it affects only which
     * executor `create` uses.
     */
    @JvmField
    val AUXILIARY = AuxiliaryHandler(0)

    @JvmField
    val KIND_2 = LauncherUtils(2)

    @JvmField
    val KIND_3 = LauncherUtils(3)

    @JvmField
    val KIND_4 = LauncherUtils(4)

    @JvmField
    val KIND_5 = LauncherUtils(5)

    @JvmField
    val KIND_6 = LauncherUtils(6)

    @JvmField
    val KIND_7 = LauncherUtils(7)

    @JvmField
    val KIND_8 = LauncherUtils(8)

    @JvmField
    val KIND_9 = LauncherUtils(9)

    @JvmField
    val KIND_10 = LauncherUtils(10)
  }

  // Weights each hue by saturation × value, then picks the heaviest sampled colour of the dominant hue.
  fun extractDominantColor(bitmap: Bitmap, rect: Rect = Rect(0, 0, bitmap.width, bitmap.height)): Int {
    // The copy of the rect bounds the sampling loops; the default covers the whole bitmap.
    val xStart: Int
    val xEnd: Int
    val yStart: Int
    val yEnd: Int
    val rectTmp = rect.let {
      xStart = it.left
      yStart = it.top
      xEnd = it.right
      yEnd = it.bottom
      Rect(xStart, yStart, xEnd, yEnd)
    }
    val xStep: Int
    val yStep: Int
    run {
      val ARBITRARY_SAMPLE_SIZE = 40
      // The step is chosen so the rect yields about 40 samples on a square grid. A 48×48 rect
      // gives sqrt(2304/40) ≈ 7.59, so step 7 and a 7×7 grid of 49 samples. Tiny rects clamp the
      // step to 1.
      var step = sqrt(rectTmp.width() * rectTmp.height().toDouble() / ARBITRARY_SAMPLE_SIZE).toInt()
      if (step < 1) {
        step = 1
      }

      xStep = step
      yStep = step
    }
    val hsvValues = FloatArray(3)

    val histogram = FloatArray(360)
    var dominantHue = -1
    var maxHistogramValue = -1f
    val topColors = IntArray(40)
    var nTopColors = 0

    for (y in yStart until yEnd step yStep) {
      for (x in xStart until xEnd step xStep) {
        val color = bitmap.getPixel(x, y)
        val alpha = (color shr 24) and 0xff
        // Pixels under half opacity are skipped. Kept pixels are treated as opaque for both hue
        // and storage.
        if (alpha < 0x80) continue
        Color.colorToHSV(color or 0xff_00_00_00.toInt(), hsvValues)
        val hue = hsvValues[0].toInt()

        if (hue in 0 until 360) {
          // Only the first 40 qualifying samples are kept for the second pass. The histogram still
          // counts every sample.
          if (nTopColors < 40) {
            topColors[nTopColors] = color or 0xff_00_00_00.toInt()
            nTopColors++
          }
          val value = hsvValues[1] * hsvValues[2]
          histogram[hue] += value

          // Strict > keeps the hue that first reached the maximum, so ties favour earlier samples.
          if (histogram[hue] > maxHistogramValue) {
            dominantHue = hue
            maxHistogramValue = histogram[hue]
          }
        }
      }
    }

    // Black is returned when no sample was opaque enough or none of the kept ones has the dominant
    // hue.
    var mostCommonColor = 0xff_00_00_00.toInt()
    val map = SparseArray<Float>()
    var topColor = -1f

    for (i in 0 until nTopColors) {
      val color = topColors[i]
      Color.colorToHSV(color, hsvValues)
      val hue = hsvValues[0].toInt()
      if (hue != dominantHue) continue
      val sat = hsvValues[1]
      val value = hsvValues[2]
      // Saturation and value are quantised into a single key: saturation in hundredths plus value
      // times 10000. Samples with close tones therefore accumulate their sat × value weight
      // together.
      val x = (sat * 100).toInt()
      val y = (value * 10000).toInt()
      val index = x + y
      val both = sat * value
      val existing = map.get(index)
      val sum = both + (existing ?: 0f)
      map.put(index, sum)
      // Ties do not replace the current winner, so the earliest colour to reach the best sum wins.
      if (sum <= topColor) continue
      mostCommonColor = color
      topColor = sum
    }

    return mostCommonColor
  }

  /**
   * Kind 4 binds to the background-qualified executor; every other kind uses the lightweight one.
   */
  override fun create(container: DependencyContainer): Any = when (kind) {
    4 -> PlatformCompat.executorContext(
      container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
    )
    else -> PlatformCompat.executorContext(
      container.get(QualifiedKey(LightweightQualifier::class.java, Executor::class.java)) as Executor
    )
  }

  override fun layoutFor(messageType: Class<*>): MessageLayout {
    // Non-LiteMessage types are rejected before the try, so that exception is not wrapped.
    if (!LiteMessage::class.java.isAssignableFrom(messageType)) {
      throw IllegalArgumentException("Unsupported message type: " + messageType.name)
    }
    try {
      // The layout comes from the type's default instance via dynamic method 3. Any failure,
      // including a failed cast, is rethrown as a RuntimeException carrying the cause.
      return LiteMessage.defaultInstanceOf(messageType.asSubclass(LiteMessage::class.java))
        .dynamicMethod(3) as MessageLayout
    } catch (e: Exception) {
      throw RuntimeException("Unable to get message info for " + messageType.name, e)
    }
  }

  override fun parse(
    reader: ValueReader,
    factor: Float
  ): Any = ValueReaders.read(reader, factor)

  @Throws(NoSuchMethodException::class)
  override fun adapterFor(socket: SSLSocket): TlsSocketAdapter {
    val socketClass: Class<*> = socket.javaClass
    var current: Class<*>? = socketClass
    // The socket's own class is checked first, then each superclass. Reaching the top of the
    // hierarchy without a match throws AssertionError.
    while (current!!.simpleName != "OpenSSLSocketImpl") {
      current = current.superclass
      if (current == null) {
        throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
      }
    }
    return ReflectiveTlsAdapter(current)
  }

  override fun matches(socket: SSLSocket): Boolean {
    val className: String
    className = socket.javaClass.name
    // Only the runtime class name's package prefix decides support; no superclass is checked here.
    return className.startsWith("com.google.android.gms.org.conscrypt.")
  }

  /**
   * Each call returns a new holder, so no state is shared between values.
   */
  override fun createValue(): Any = StateHolder()

  override fun provide(): Any {
    // The loader is read before the switch so its initialisation runs first. The switch value must
    // be a Boolean or the cast throws.
    StartupFlags.LOADER.get()
    return FeatureSwitch.DEFAULT.value() as Boolean
  }

  override fun isSupported(c: Class<*>): Boolean {
    return LiteMessage::class.java.isAssignableFrom(c)
  }

  override fun recordCount(cap: String, amount: Long) = Unit
  override fun markStarted() {
    // initLock serialises callers, so only the first records a start time. stateLock guards
    // `started` and `startTime` for readers that hold only it. The clock is read outside stateLock
    // so that lock is not held during the call.
    synchronized(StartupClock.initLock) {
      val lock = StartupClock.stateLock
      synchronized(lock) {
        if (StartupClock.started) {
          return
        }
      }

      val clock = StartupClock.now()
      synchronized(lock) {
        SystemClock.elapsedRealtime()
        StartupClock.startTime = clock
        StartupClock.started = true
      }
    }
  }

  override fun onStop() = Unit
  override fun onStart() {}
  override fun onEvent(priority: Int, message: Serializable?) {
    when (priority) {
      // For priorities 6 to 8, the message must be a Throwable or null, otherwise the cast throws
      // ClassCastException.
      6, 7, 8 -> {
        message as Throwable?
      }
    }
  }

  override fun label(): String? = null

  suspend fun runPendingAction(
    helper: ActionSource,
    info: View
  ): Boolean {
    // The helper must also be an ActionTarget, or the cast throws.
    val recommendation = helper as ActionTarget
    val listener = ListenerRegistry.activeListener() ?: return false

    val conversationNotificationManager = listener.conversationManager ?: return false
    // The snapshot is taken on the caller's dispatcher; only picking its first entry runs on the
    // IO dispatcher. A missing listener, manager or entry makes the call return false without
    // acting.
    val notifications = conversationNotificationManager.snapshot()
    val cancelAction = ContextSwitcher.runIn(AppDispatchers.io) {
      notifications.firstOrNull()
    } ?: return false
    cancelAction.perform(recommendation, info)
    return true
  }

  fun getDominantColor(drawable: Drawable): Int {
    // The drawable is rendered with arguments 48 and 2, then sampled over the full bitmap.
    val accentBitmap = DrawableBitmaps.render(drawable, 48, 2)
    return extractDominantColor(accentBitmap)
  }

  fun isEmptyText(text: CharSequence): Boolean {
    return false
  }

  override fun getAnimationMode(context: Context?): Int {
    val animationMode = if (context != null) {
      ViewTransforms.IDENTITY
      // A global animator duration scale of 0 yields mode 2; any other scale, or a null context,
      // yields mode 1.
      val durationScale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
      if (durationScale == 0f) 2 else 1
    } else {
      1
    }
    return animationMode
  }

  /**
   * True only for instances of the LauncherVariant subtype of this open class.
   */
  fun isLauncherInstance(): Boolean = this is LauncherVariant

  fun absorbVelocity(
    v: Float,
    dir: Float,
    pos: Float,
    absorber: VelocityAbsorber
  ) {
    absorber.absorb(v, 0f)
  }

  fun updateCardBackgroundPadding(
    delegate: CardHost,
    elevation: Float
  ) {
    val backgroundView = delegate.background as RoundedBackground
    val cardView = delegate.cardView as ElevatedCardView

    val cvUseCompatPadding = cardView.useCompatPadding
    val cvPreventCornerOverlap = cardView.preventCornerOverlap

    // The background is rebuilt and redrawn only when elevation or one of the card's padding flags
    // changed, avoiding redundant invalidation.
    if (elevation != backgroundView.elevation || backgroundView.useCompatPadding != cvUseCompatPadding || backgroundView.preventCornerOverlap != cvPreventCornerOverlap) {
      backgroundView.elevation = elevation
      backgroundView.useCompatPadding = cvUseCompatPadding
      backgroundView.preventCornerOverlap = cvPreventCornerOverlap
      backgroundView.updateBounds(null)
      backgroundView.invalidateSelf()
    }

    // Without compat padding the card gets no shadow inset at all.
    if (!cardView.useCompatPadding) {
      delegate.setShadowPadding(0, 0, 0, 0)
      return
    }

    val maxShadowWidth = backgroundView.elevation
    val radius = backgroundView.radius
    val shadowBounds = CardShadows.horizontalPadding(
      maxShadowWidth,
      radius,
      cardView.preventCornerOverlap
    )
    // Shadow padding is rounded up to whole pixels so the shadow is never clipped; 3.2 becomes 4.
    val contentPaddingLR = kotlin.math.ceil(shadowBounds.toDouble()).toInt()

    val contentPaddingTB = kotlin.math.ceil(
      CardShadows.verticalPadding(
        maxShadowWidth,
        radius,
        cardView.preventCornerOverlap
      ).toDouble()
    ).toInt()

    delegate.setShadowPadding(contentPaddingLR, contentPaddingTB, contentPaddingLR, contentPaddingTB)
  }
}
