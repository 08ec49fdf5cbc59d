/*
 * Shows the Pro purchase screen and swaps it when the purchase state changes.
 * PurchaseProTabFactory builds the dependencies lazily from kind numbers, and each use casts them.
 * onCreate launches showScreen on the activity's main scope. showScreen refreshes the products,
 * reads the purchases and builds either an UnlockedPurchaseCard or a PurchaseProScreen. The screen
 * held in screen gets resume and pause calls, and its scope is cancelled together with the
 * activity's.
 */
package dralalio.launcher.purchase.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.core.Analytics
import app.core.AppSettings
import app.core.BillingService
import app.core.DefaultPurchaseRepository
import app.core.LicenseChecker
import app.core.ProStatusStore
import app.core.PurchaseProExtension
import app.core.PurchaseProScreen
import app.core.PurchaseProTabFactory
import app.core.PurchaseRepository
import app.core.PurchaseScreen
import app.core.RemoteConfigManager
import app.core.ScopeLocator
import app.core.SkuCatalog
import app.core.TouchTargetHandler
import app.core.UnlockedPurchaseCard
import app.core.resultOrNull
import dralalio.launcher.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Pro: the sales list while Pro is not bought, the member card once it is. */
class PurchaseProActivity : Activity() {
    /**
     * Each value is built on first access from the factory with that kind number. SYNCHRONIZED
     * makes concurrent first reads build it only once. The declared type is not fixed here, so
     * every use casts.
     */
    val billingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchaseProTabFactory(this, 0))
    val purchaseRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchaseProTabFactory(this, 1))
    val proStatusStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchaseProTabFactory(this, 2))
    val skuCatalog by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchaseProTabFactory(this, 3))
    val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchaseProTabFactory(this, 4))
    val appSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchaseProTabFactory(this, 5))
    val touchTargetHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchaseProTabFactory(this, 6))
    val licenseChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PurchaseProTabFactory(this, 8))

    var purchaseProStore: ProStatusStore? = null
    var screen: PurchaseScreen? = null
    /**
     * Runs on the main dispatcher. It is cancelled in onDestroy, which also stops a showScreen
     * still in progress.
     */
    val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        purchaseProStore = proStatusStore as ProStatusStore
        // The coroutine is dispatched to the main thread, so showScreen starts after onCreate
        // returns. purchaseProStore is set just before because showScreen reads it with !!.
        scope.launch { showScreen() }
    }

    /** Shows the screen the purchase state calls for, replacing the current one if it changed. */
    suspend fun showScreen() {
        val store = purchaseProStore!!
        val billing = billingService as BillingService
        store.update(billing.loadProducts((skuCatalog as app.core.DefaultProductCatalog).skus))
        // A null result and an empty collection both count as not bought.
        val purchases = resultOrNull((purchaseRepository as DefaultPurchaseRepository).getPurchases()) as Collection<*>?
        val unlocked = !purchases.isNullOrEmpty()
        val current = screen
        // A screen is rebuilt only when the state changed: an unlocked card is kept while
        // unlocked, and a sales screen is kept while locked. On the first call screen is null, so
        // a screen is always built.
        if (current != null && (current is UnlockedPurchaseCard) == unlocked) return
        screen = null
        current?.runEntranceAnimation()
        val next =
            if (unlocked) {
                UnlockedPurchaseCard(this, store, purchaseRepository as PurchaseRepository, touchTargetHandler as TouchTargetHandler)
            } else {
                // The remote config comes from the activity's Koin scope rather than a lazy field,
                // and it is looked up only when the locked screen is built.
                val remoteConfig = ScopeLocator.scopeOf(this).get<RemoteConfigManager>(RemoteConfigManager::class, null, null)
                val extension = PurchaseProExtension(
                    appSettings as AppSettings, billing, licenseChecker as LicenseChecker, skuCatalog as SkuCatalog, remoteConfig,
                )
                // The purchase button is wired here to the screen's presenter.
                PurchaseProScreen(this, false, extension, analytics as Analytics).also { locked ->
                    locked.rootView.findViewById<View>(R.id.purchase_button).setOnClickListener { locked.presenter.purchase() }
                }
            }
        screen = next
        next.animateIn()
        next.runCardAnimation()
    }

    override fun onResume() {
        super.onResume()
        screen?.onResume()
    }

    override fun onPause() {
        // Effects stop before super.onPause, mirroring onResume, which resumes the screen after
        // super.
        screen?.stopEffects()
        super.onPause()
    }

    override fun onDestroy() {
        // The screen's own scope is cancelled first, then the activity's. screen is null if
        // showScreen never finished.
        screen?.scope?.cancel()
        scope.cancel()
        super.onDestroy()
    }
}
