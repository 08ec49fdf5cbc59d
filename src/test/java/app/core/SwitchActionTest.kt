/*
 * Tests two things built from SwitchAction. One is the HTTP-date format PatternBuilder makes from
 * SwitchAction(1), checked for exact output and lenient parsing. The other is the dialogs further
 * codes set up on screens over a test activity, checked for titles, messages, button labels and
 * the settings screen a button starts. One test opens the wallpaper collection against a server
 * whose URL is stored in preferences, then clicks a row.
 */
package app.core

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.os.Looper
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperServer
import server.WallpaperServerStandIn
import kotlin.time.Instant
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.format
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@OptIn(kotlin.time.ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class SwitchActionTest {
  private val httpDate = PatternBuilder.format(SwitchAction(1))

  private fun format(epochSeconds: Long, offset: UtcOffset = UtcOffset.ZERO) =
    httpDate.format { setDateTimeOffset(Instant.fromEpochSeconds(epochSeconds), offset) }

  /**
   * Parses the text, applies the offset it contains and returns epoch seconds, so every accepted
   * form compares against one number.
   */
  private fun read(text: String) = httpDate.parse(text).toInstantUsingOffset().epochSeconds

  @Test
  fun httpDateFormatsAndReadsBack() {
    assertEquals("Sun, 6 Nov 1994 08:49:37 GMT", format(784111777))
    assertEquals(784111777, read("Sun, 6 Nov 1994 08:49:37 GMT"))
    // The same instant at +0200 prints two hours later with a numeric offset and reads back to the
    // same seconds.
    assertEquals("Sun, 6 Nov 1994 10:49:37 +0200", format(784111777, UtcOffset(hours = 2)))
    assertEquals(784111777, read("Sun, 6 Nov 1994 10:49:37 +0200"))
  }

  @Test
  fun httpDateReadsTheLenientForms() {
    // A two-digit year with dashes and zone UT, a numeric month with Z, and a zero-padded day with
    // +0000 all read to the same instant.
    assertEquals(784111777, read("Sun,06-Nov-94 08:49:37 UT"))
    assertEquals(784111777, read("6 11 1994 08:49:37 Z"))
    assertEquals(784111777, read("Sun, 06 Nov 1994 08:49:37 +0000"))
    // Missing seconds read as zero, and zero seconds are left out.
    assertEquals(784111740, read("Sun, 6 Nov 1994 08:49 GMT"))
    assertEquals("Sun, 6 Nov 1994 08:49 GMT", format(784111740))
  }

  private val host = Robolectric.buildActivity(PromptActionHandlerTest.Host::class.java).setup().get()

  /**
   * The SwitchAction for the code is applied to a new SurveyScreen before it is returned, so
   * callers see the configured title, tag and dialog.
   */
  private fun screen(opcode: Int) = SurveyScreen(host).also { SwitchAction(opcode).invoke(it) }

  private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

  @Test
  fun widgetAppRowOpensItsHelpArticle() {
    val server = WallpaperServerStandIn(java.io.File("stubs/wallpaper-server"), 0)
    // The URL is committed before the activity is built, so it is already in place when the screen
    // starts.
    RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", 0)
      .edit().putString(WallpaperServer.KEY, server.url()).commit()
    val activity = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()
    var row: View? = null
    // The row is not present right after setup, so the loop idles the main looper and sleeps, up
    // to 100 rounds or about 5 seconds, stopping once a row is found.
    for (i in 0 until 100) {
      shadowOf(Looper.getMainLooper()).idle()
      val found = ArrayList<View>()
      activity.window.decorView.findViewsWithText(found, activity.getText(R.string.klwp_integration), View.FIND_VIEWS_WITH_TEXT)
      // The clickable row is the grandparent of the text view carrying the label.
      row = found.firstOrNull()?.parent?.parent as View?
      if (row != null) break
      Thread.sleep(50)
    }
    server.close()
    // If no row appeared in time, row!! fails the test with a NullPointerException.
    row!!.performClick()
    val opened = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, opened.action)
    assertEquals("https://help.homescreen.example/article/59-klwp-integration", opened.dataString)
  }

  @Test
  fun locationDialogsTellAndOpenTheSettings() {
    val weather = screen(21)
    assertEquals("WEATHER_LOCATION", weather.tag)
    assertEquals(host.getString(R.string.weather_location_notice), message(weather.show()))

    val turnOn = screen(22)
    val dialog = turnOn.show()
    assertEquals("Turn on location", turnOn.title.toString())
    assertEquals(host.getString(R.string.turn_on_location_message), message(dialog))
    // Dialog button clicks are delivered through a handler, so the main looper is idled before
    // checking the started activity.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host).nextStartedActivity.action)
  }

  @Test
  fun usageAccessDialogGrantsOrDeclines() {
    val screen = screen(25)
    assertEquals("Allow app usage tracking?", screen.title.toString())
    val dialog = screen.show()
    assertEquals("No thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(host).nextStartedActivity.action)
  }

  @Test
  fun migrationDialogListsItsSections() {
    val scope = DialogScope(host)
    SwitchAction(26).invoke(scope)
    val dialog = scope.show()
    val rows = (dialog.findViewById<FrameLayout>(android.R.id.custom)!!.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
    // Row 0 joins the two thank-you strings with a space, and row 2 puts the heading Plans above
    // its description.
    assertEquals(5, rows.childCount)
    assertEquals(
      host.getString(R.string.wellbeing_initiative_thank_you) + " " + host.getString(R.string.wellbeing_initiative_contribution),
      (rows.getChildAt(0) as TextView).text.toString()
    )
    assertEquals("Plans\n" + host.getString(R.string.wellbeing_initiative_v2_migration_plans_description), (rows.getChildAt(2) as TextView).text.toString())
    assertEquals("Sure", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // The negative button closes the dialog without starting any activity.
    assertNull(shadowOf(host).nextStartedActivity)
  }
}
