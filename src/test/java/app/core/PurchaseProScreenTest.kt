/*
 * Exercises the purchase screen inside a Robolectric PurchaseProActivity, advancing frames so that
 * layout and posted work settle before each check. Tests read the class names of the adapter items
 * in order and look up objects from the global Koin context. They also build more
 * PurchaseProScreen instances with their own extension, which lets them vary the local flag and
 * remote config values. The cases cover the default section list, the fair prices item added for
 * one country, remote config switching sections, and the purchase button launching a billing flow.
 */
package app.core

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.SwitchCaseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PurchaseProScreenTest {
    /**
     * Starts the activity through resume, then runs 4000 ms of frames, 250 of them, before any
     * check.
     */
    private fun start(): PurchaseProActivity =
        Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get().also { runFrames(it, 4000) }

    /**
     * Simple class names of the adapter items, in list order.
     */
    private fun itemKinds(screen: PurchaseProScreen) =
        (0 until screen.adapter.items.size).map { screen.adapter.items[it].javaClass.simpleName }

    @Test
    fun unpaidShowsTheSalesListWithTheDefaultSections() {
        val activity = start()
        val screen = activity.screen as PurchaseProScreen
        assertEquals(
            listOf("ScreenshotsItem", "QuotesItem") + List(4) { "BenefitItem" } + "HeaderItem" + List(5) { "StarReviewItem" } +
                listOf("DisclaimerItem", "HeaderItem") + List(3) { "FaqItem" } + listOf("HeaderItem", "ButtonItem", "ButtonItem"),
            itemKinds(screen),
        )
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // One child per item shows that every row is laid out once the frames have run.
        assertEquals(screen.adapter.items.size, list.childCount)
        assertEquals(1f, list.alpha)
        // The list's first row starts below the toolbar.
        val toolbarHeight = activity.findViewById<View>(R.id.toolbar_background).height
        // Padding the list by the toolbar height puts the first child at exactly that offset.
        assertEquals(toolbarHeight, list.paddingTop)
        assertEquals(toolbarHeight, list.getChildAt(0).top)
    }

    @Test
    fun fairPricesItemOnlyForAListedCountryOfAShopScreen() {
        val activity = start()
        val screen = activity.screen as PurchaseProScreen
        val count = screen.adapter.items.size
        // The Koin-provided bridge records analytics events; it is cast to its implementation so
        // they can be read.
        val events = koin<AnalyticsBridge>().let { it as AnalyticsBridgeImpl }.events
        // A loaded state with one offer whose product details carry the given country.
        fun loaded(country: String) = LoadedPurchaseState(Triple(ProductOffer("pro", ProductDetails("pro", country)), null, null))

        activity.purchaseProStore!!.update(loaded("US"))
        // For "US" nothing is appended and no event is logged.
        assertEquals(count, screen.adapter.items.size)
        assertTrue(events.isEmpty())

        activity.purchaseProStore!!.update(loaded("IN"))
        // For "IN" one BenefitItem is appended after the existing items, with itemId
        // Int.MAX_VALUE, the fair price text and a single shown event.
        val item = screen.adapter.items[count] as BenefitItem
        assertEquals(Int.MAX_VALUE, item.itemId)
        assertTrue(item.description.toString(), item.description.toString().startsWith("Pro costs 35% of the usual price"))
        assertEquals(listOf("app:fair_prices_item_shown"), events)
        assertEquals(count + 1, activity.findViewById<RecyclerView>(R.id.recycler_view).childCount)

        // A local screen shows neither screenshots nor fair prices.
        val extension = PurchaseProExtension(AppSettings(), screen.presenter.purchaseManager, LicenseChecker(), DefaultProductCatalog(), koin<RemoteConfigManager>())
        // The true argument makes this a local screen.
        val local = PurchaseProScreen(activity, true, extension, koin<PurchaseAnalytics>())
        local.addFairPricesItem(loaded("IN"))
        assertTrue("ScreenshotsItem" !in itemKinds(local))
        // Even with "IN", the local screen keeps only its four default benefits.
        assertEquals(4, itemKinds(local).count { it == "BenefitItem" })
    }

    @Test
    fun remoteConfigSwitchesSectionsAndAnUnknownBulletLookFails() {
        val activity = start()
        val firebase = FirebaseRemoteConfig()
        val extension = PurchaseProExtension(AppSettings(), koin(), LicenseChecker(), DefaultProductCatalog(), RemoteConfigManager(firebase))
        // Defaults are set before the screen is built, and the screen reads them while building
        // its list.
        firebase.setDefaultsAsync(
            mapOf(
                "purchase_screen_show_quotations" to false,
                "purchase_screen_show_satisfaction_guarantee" to true,
                "purchase_screen_reviews_look" to 2,
                "purchase_screen_show_faq" to false,
                "purchase_screen_show_help_in_sheet" to false,
                "purchase_screen_show_rating_count" to true,
                "purchase_screen_rating_count" to 12345,
            ),
        )
        val screen = PurchaseProScreen(activity, false, extension, koin<PurchaseAnalytics>())
        // Compared with the default list: no quotes, a fifth BenefitItem, a RatingItem where the
        // reviews header stood, ReviewItem rows instead of StarReviewItem, no FAQ section and a
        // third ButtonItem.
        assertEquals(
            listOf("ScreenshotsItem") + List(5) { "BenefitItem" } + "RatingItem" + List(5) { "ReviewItem" } +
                listOf("DisclaimerItem", "HeaderItem", "ButtonItem", "ButtonItem", "ButtonItem"),
            itemKinds(screen),
        )
        // Index 6 follows ScreenshotsItem and the five benefits; 12345 is shown with a grouping
        // comma.
        assertEquals("12,345", (screen.adapter.items[6] as RatingItem).count)

        firebase.setDefaultsAsync(mapOf("purchase_screen_bullet_point_look" to 3))
        // Bullet look 3 makes the constructor fail with SwitchCaseException.
        assertThrows(SwitchCaseException::class.java) { PurchaseProScreen(activity, false, extension, koin<PurchaseAnalytics>()) }
    }

    @Test
    fun purchaseButtonRunsTheBillingFlowWhichEndsUnpaid() {
        val activity = start()
        val screen = activity.screen
        activity.findViewById<FrameLayout>(android.R.id.content).findViewById<android.view.View>(R.id.purchase_button).performClick()
        // 1000 ms is 62 frames, letting the click's work run before the billing client is checked.
        runFrames(activity, 1000)
        assertEquals(listOf("pro"), koin<BillingClient>().launchedFlows)
        // The same screen object stays, so the flow ends without leaving the unpaid screen.
        assertSame(screen, activity.screen)
    }

    /**
     * Resolves T by its class from the global Koin context.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)
}

/** Runs [millis] of frames as a device does: the clock moves 16 ms a frame and the screen is drawn. */
internal fun runFrames(activity: Activity, millis: Int) {
    val root = activity.window.decorView
    // coerceAtLeast(1) keeps createBitmap from getting a zero width or height before the window is
    // measured.
    val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
    // Integer division drops any remainder: 1000 ms gives 62 frames, which is 992 ms of clock.
    repeat(millis / 16) {
        root.draw(canvas)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}
