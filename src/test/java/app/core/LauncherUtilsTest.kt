/*
 * Tests LauncherUtils helpers under Robolectric, from launch animation options and colour work to
 * TLS adapter lookup, protobuf schema lookup and card padding, each checked against hand-computed
 * values. ShadowRevealRecorder, installed through @Config, captures the end radius of the reveal
 * animator. SSLSocketBase and the nested socket classes give the adapter a class chain to search
 * without opening any connection. The nested Message registers a default instance so that the
 * protobuf helper can answer for it.
 */
package app.core

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.Settings
import android.view.View
import dralalio.launcher.R
import java.io.IOException
import java.io.StringReader
import javax.net.ssl.SSLSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRevealRecorder::class])
class LauncherUtilsTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val utils = LauncherUtils(0)

  @Test
  fun launchOptionsScaleUpFromACentredSquareOrSlideWithoutAView() {
    // Without a view, the options fall back to a slide animation.
    val slide = LauncherUtils.makeLaunchOptions(app, null)
    assertEquals(R.anim.slide_in_bottom, slide.getInt("android:activity.animEnterRes"))
    assertEquals(R.anim.slide_out_top, slide.getInt("android:activity.animExitRes"))
    val root = View(app)
    // The view is only measured, not laid out. At 1080 by 720 it gives a centred square of side
    // min(1080, 720) = 720, starting at x = (1080 - 720) / 2 = 180.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
    val scale = LauncherUtils.makeLaunchOptions(app, root)
    assertEquals(180, scale.getInt("android:activity.animStartX"))
    assertEquals(720, scale.getInt("android:activity.animWidth"))
  }

  @Test
  fun contrastFixerBrightensUntilTheRatioIsMet() {
    val dark = Color.rgb(40, 60, 120)
    // White on black already has a ratio of 21, well above 4.5, so the colour comes back
    // unchanged.
    assertEquals(Color.WHITE, LauncherUtils.adjustContrast(Color.WHITE, Color.BLACK, true, 4.5))
    // rgb(40, 60, 120) has hue 225. It is brightened just far enough to reach 4.5 without passing
    // 5.0, and its hue stays within 2 degrees.
    val fixed = LauncherUtils.adjustContrast(dark, Color.BLACK, true, 4.5)
    assertTrue(Halide.contrastRatio(fixed, Color.BLACK) >= 4.5)
    assertTrue(Halide.contrastRatio(fixed, Color.BLACK) < 5.0)
    val hsv = FloatArray(3)
    Color.colorToHSV(fixed, hsv)
    assertEquals(225f, hsv[0], 2f)
  }

  @Test
  fun dominantColourIsTheStrongestOfTheMainHue() {
    val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
    // A fresh bitmap is fully transparent and gives black.
    assertEquals(Color.BLACK, utils.extractDominantColor(bitmap))
    bitmap.eraseColor(Color.RED)
    // Blue fills 6 of the 20 rows, 120 of 400 pixels, so red, with 280 pixels, stays dominant.
    for (x in 0 until 20) for (y in 0 until 6) bitmap.setPixel(x, y, Color.BLUE)
    assertEquals(Color.RED, utils.extractDominantColor(bitmap))
  }

  @Test
  fun revealReachesTheFarthestCornerAndFadeInStartsBelowAndTransparent() {
    val view = View(app)
    view.layout(0, 0, 100, 200)
    // From (10, 20) in a 100 by 200 view, the farthest corner is (100, 200), so the end radius is
    // hypot(90, 180).
    LauncherUtils.makeRevealAnimator(view, 10, 20)
    assertEquals(Math.hypot(90.0, 180.0).toFloat(), ShadowRevealRecorder.endRadius, 0.001f)
    // The fade-in starts 60 px below the view's place, fully transparent, and lasts 1000 ms.
    val animator = LauncherUtils.animateFadeInSlideUp(view)
    assertEquals(60f, view.translationY, 0.001f)
    assertEquals(0f, view.alpha)
    assertEquals(1000L, animator.duration)
  }

  @Test
  fun hiddenDeviceKeyIsNotDecodedSoTheKeyInfoFails() {
    try {
      // Building the key info from these preferences is expected to fail with an IOException
      // rather than return.
      LauncherUtils.createDeviceKeyInfo(app, app.getSharedPreferences("keys", Context.MODE_PRIVATE))
      fail()
    } catch (expected: IOException) {
      assertTrue(expected.message!!.startsWith("Invalid key specification"))
    }
  }

  open class OpenSSLSocketImpl : SSLSocketBase()
  class ConscryptSocket : OpenSSLSocketImpl()

  @Test
  fun tlsAdapterTargetsTheOpenSslSocketClass() {
    /**
     * adapterFor is expected to return a ReflectiveTlsAdapter aimed at the parent
     * OpenSSLSocketImpl class, not at the concrete ConscryptSocket. matches still reports false
     * for that socket.
     */
    assertSame(OpenSSLSocketImpl::class.java, (utils.adapterFor(ConscryptSocket()) as ReflectiveTlsAdapter).socketClass)
    assertFalse(utils.matches(ConscryptSocket()))
    try {
      // A socket whose class chain lacks OpenSSLSocketImpl makes adapterFor fail with an
      // AssertionError.
      utils.adapterFor(SSLSocketBase())
      fail()
    } catch (expected: AssertionError) {
    }
  }

  /**
   * A minimal lite message: operation 3 answers with schema info carrying "info", and every other
   * operation answers null.
   */
  class Message : LiteMessage() {
    override fun invokeOperation(op: Int): Any? = if (op == 3) MessageSchemaInfo(this, "info", arrayOf()) else null

    companion object {
      init {
        // Hands registerDefaultInstance the class and a default instance when the companion is
        // initialized.
        registerDefaultInstance(Message::class.java, Message())
      }
    }
  }

  @Test
  fun protobufHelperAnswersTheSchemaOfLiteMessages() {
    assertEquals("info", utils.layoutFor(Message::class.java).info)
    assertTrue(utils.isSupported(Message::class.java))
    try {
      // A class that is not a lite message is refused with IllegalArgumentException.
      utils.layoutFor(String::class.java)
      fail()
    } catch (expected: IllegalArgumentException) {
    }
  }

  @Test
  fun animationValuesAreScaledAndMotionCanBeReduced() {
    // Only the first number of an array is used: 2.5 times the scale 2 gives 5, and 7 is ignored.
    assertEquals(5f, utils.parse(JsonReader(StringReader("[2.5, 7]")), 2f))
    assertEquals(6f, utils.parse(JsonReader(StringReader("3")), 2f))
    // The mode is 1 without a context and with default settings. An animator duration scale of 0
    // switches it to mode 2.
    assertEquals(1, utils.getAnimationMode(null))
    assertEquals(1, utils.getAnimationMode(app))
    Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
    assertEquals(2, utils.getAnimationMode(app))
  }

  @Test
  fun cardPaddingMakesRoomForTheShadowOnlyWithCompatPadding() {
    val card = ElevatedCardView(app, null)
    card.useCompatPadding = true
    utils.updateCardBackgroundPadding(card, 10f)
    val radius = (card.background as RoundedBackground).radius
    // The shadow inset of a rounded corner is (1 - cos 45°) × radius, about 0.29 of the radius.
    val corner = (1 - Math.cos(Math.toRadians(45.0))) * radius
    // Horizontal padding is the elevation 10 plus that inset, rounded up. Vertical padding uses
    // 1.5 × 10 = 15 instead.
    assertEquals(Math.ceil(10 + corner).toInt(), card.paddingLeft)
    assertEquals(Math.ceil(15 + corner).toInt(), card.paddingTop)
    card.useCompatPadding = false
    utils.updateCardBackgroundPadding(card, 10f)
    // Without compat padding, no room is reserved.
    assertEquals(0, card.paddingTop)
  }
}

/**
 * An SSLSocket whose abstract methods return empty or fixed values, so socket classes can be
 * created without any network work.
 */
open class SSLSocketBase : SSLSocket() {
  override fun getSupportedCipherSuites(): Array<String> = arrayOf()
  override fun getEnabledCipherSuites(): Array<String> = arrayOf()
  override fun setEnabledCipherSuites(suites: Array<String>?) {}
  override fun getSupportedProtocols(): Array<String> = arrayOf()
  override fun getEnabledProtocols(): Array<String> = arrayOf()
  override fun setEnabledProtocols(protocols: Array<String>?) {}
  override fun getSession(): javax.net.ssl.SSLSession? = null
  override fun addHandshakeCompletedListener(listener: javax.net.ssl.HandshakeCompletedListener?) {}
  override fun removeHandshakeCompletedListener(listener: javax.net.ssl.HandshakeCompletedListener?) {}
  override fun startHandshake() {}
  override fun setUseClientMode(mode: Boolean) {}
  override fun getUseClientMode(): Boolean = true
  override fun setNeedClientAuth(need: Boolean) {}
  override fun getNeedClientAuth(): Boolean = false
  override fun setWantClientAuth(want: Boolean) {}
  override fun getWantClientAuth(): Boolean = false
  override fun setEnableSessionCreation(flag: Boolean) {}
  override fun getEnableSessionCreation(): Boolean = true
}
