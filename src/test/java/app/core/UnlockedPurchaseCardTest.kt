/*
 * Runs PurchaseProActivity with two recorded "pro" purchases and a gravity sensor, advancing
 * frames by hand. It then checks that the unlocked card shows the earlier purchase's date,
 * finishes its reveal, tilts with gravity, and stops and unregisters its tilt effect on request.
 */
package app.core

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UnlockedPurchaseCardTest {
    @Test
    fun aPurchaseShowsTheMemberCardSinceTheEarliestPurchase() {
        val billing = GlobalContext.get().get<BillingClient>(BillingClient::class)
        billing.recordPurchase(Purchase(listOf("pro"), 1_700_000_000_000L))
        // The earlier timestamp is recorded second, so the member-since date must come from the
        // minimum, not the latest record.
        billing.recordPurchase(Purchase(listOf("pro"), 1_600_000_000_000L))
        val sensors = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        // The sensor is added before the activity is built, so a gravity sensor exists when the
        // card sets up its tilt effect.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY))

        // The card's float never settles: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        // Advances enough frames for the card's reveal to finish before the asserts.
        runFrames(activity, 8000)

        val card = activity.screen as UnlockedPurchaseCard
        // Formats with the default date format, the same text the card must show.
        val date = DateFormat.getDateInstance().format(Date(1_600_000_000_000L))
        assertEquals(date, card.memberSince)
        assertEquals(date, activity.findViewById<TextView>(R.id.member_since_date_text_view).text.toString())
        assertEquals(View.VISIBLE, card.cardView.visibility)
        // Full alpha shows the thank-you fade-in has completed.
        assertEquals(1f, card.thankYouView.alpha)

        // Tilting the device tilts the card.
        assertTrue(card.tiltEffect.isActive)
        for (y in listOf(0f, 2f)) {
            // Gravity mostly along z, with y first 0 and then 2; frames run after each event so
            // the card can follow it.
            val event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_GRAVITY), floatArrayOf(0f, y, 9f)).build()
            shadowOf(sensors).sendSensorEventToListeners(event)
            runFrames(activity, 500)
        }
        // After the y = 2 event, rotationX settles at 6, within 0.01.
        assertEquals(6f, card.cardView.rotationX, 0.01f)

        card.stopEffects()
        // Stopping must both deactivate the effect and remove its sensor listener.
        assertTrue(!card.tiltEffect.isActive && !shadowOf(sensors).hasListener(card.tiltEffect))
    }
}
