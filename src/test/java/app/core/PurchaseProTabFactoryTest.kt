/*
 * Checks what PurchaseProTabFactory creates for a PurchaseProActivity at each index: indexes 0, 6
 * and 8 give a BillingService, a VibratorTouchHandler and a LicenseChecker, while 1 and 2 return
 * the activity's own purchaseRepository and purchaseProStore.
 */
package app.core

import dralalio.launcher.purchase.ui.PurchaseProActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseProTabFactoryTest {
    @Test
    fun eachIndexHandsOutItsTypeFromTheAppScope() {
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        assertTrue(PurchaseProTabFactory(activity, 0).create() is BillingService)
        // assertSame shows that the factory returns the activity's existing instance rather than a
        // new one.
        assertSame(activity.purchaseRepository, PurchaseProTabFactory(activity, 1).create())
        assertSame(activity.purchaseProStore, PurchaseProTabFactory(activity, 2).create())
        assertTrue(PurchaseProTabFactory(activity, 6).create() is VibratorTouchHandler)
        assertTrue(PurchaseProTabFactory(activity, 8).create() is LicenseChecker)
    }
}
