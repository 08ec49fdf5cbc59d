/*
 * Covers three helpers. TintedDrawableLoader must tint a drawable with the theme's on_background
 * colour and report a scale. RefreshClickAction must show progress, load and refresh only when the
 * panel is not loaded, then dispatch an update. ErrorStatusEmitter must turn any upstream flow
 * error into a failed StatusUpdate.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import dralalio.launcher.R
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TintedDrawableLoaderTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun drawableIsTintedWithTheThemesOnBackgroundColour() = runBlocking {
    // The theme is set first so the colour the loader tints with can resolve.
    app.setTheme(R.style.Theme_Launcher)
    val result = TintedDrawableLoader(android.R.drawable.btn_star_big_on).invoke(HandledResult.INSTANCE, app)
    // Compared as boxed floats, so the scale must match this value exactly.
    assertEquals(0.6666667f, result.scale)
    val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
    result.drawable.setBounds(0, 0, 48, 48)
    result.drawable.draw(Canvas(bitmap))
    assertEquals(app.getColor(R.color.on_background), bitmap.getPixel(24, 24))
    val plain = app.getDrawable(android.R.drawable.btn_star_big_on)!!
    plain.setBounds(0, 0, 48, 48)
    bitmap.eraseColor(0)
    plain.draw(Canvas(bitmap))
    // The untinted drawable gives a different centre pixel, so the match above comes from the
    // tint.
    assertNotEquals(app.getColor(R.color.on_background), bitmap.getPixel(24, 24))
  }

  /**
   * Records each callback as a string in call order; the loaded flag decides whether loading is
   * needed.
   */
  private class Panel(private val loaded: Boolean, val events: MutableList<String>) : PanelController {
    override val progress = PanelController.Progress { events += "progress $it" }
    override val loadState = PanelController.LoadState { loaded }
    override val updater = PanelController.Updater { animate, flags -> events += "dispatch $animate $flags" }
    override val loader = object : PanelController.Loader {
      override suspend fun ensureLoaded(request: LoadRequest) {
        events += "load ${request.kind}"
      }
    }

    override suspend fun refresh() {
      events += "refresh"
    }
  }

  @Test
  fun refreshShowsProgressLoadsWhenNeededThenDispatches() = runBlocking {
    val view = View(app)
    val fresh = Panel(false, mutableListOf())
    RefreshClickAction(fresh).invoke(HandledResult.INSTANCE, view)
    // When not loaded, progress, a load of kind 25 and a refresh come before the dispatch with
    // animate true and flags 2048.
    assertEquals(listOf("progress true", "load 25", "refresh", "dispatch true 2048"), fresh.events)
    val loaded = Panel(true, mutableListOf())
    RefreshClickAction(loaded).invoke(HandledResult.INSTANCE, view)
    // When already loaded, the load and refresh steps are skipped.
    assertEquals(listOf("progress true", "dispatch true 2048"), loaded.events)
  }

  @Test
  fun anyUpstreamErrorBecomesAFailedStatus() = runBlocking {
    val statuses = flow<StatusUpdate> { emit(StatusUpdate(false)); throw IOException("offline") }
      .catch(ErrorStatusEmitter()).toList()
    // The value emitted before the error is kept, and the error adds StatusUpdate(true).
    assertEquals(listOf(StatusUpdate(false), StatusUpdate(true)), statuses)
  }
}
