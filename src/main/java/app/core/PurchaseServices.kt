package app.core

import android.app.Activity
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dralalio.launcher.R
import kotlin.Result

/** The store's answers about Pro: its purchases, its products, and the purchase flow. */
class BillingService(private val client: BillingClient) {
    fun queryPurchases(): List<PurchaseRecord> =
        client.queryPurchases().map { PurchaseRecord(it.products.firstOrNull(), it.purchaseTime) }

    /** The details of up to three products, in the order of [skus]. */
    fun loadProducts(skus: List<String>): LoadedPurchaseState {
        val details = client.queryProductDetails(skus)
        // Offers follow the order of skus, not the store's reply. A SKU the store did not return
        // keeps null details.
        val offers = skus.map { sku -> ProductOffer(sku, details.firstOrNull { it.productId == sku }) }
        // Offers past the third are dropped; missing positions are null.
        return LoadedPurchaseState(Triple(offers.getOrNull(0), offers.getOrNull(1), offers.getOrNull(2)))
    }

    /** Runs the store's purchase flow; true when it ended with a purchase. */
    fun launchBillingFlow(activity: Activity, sku: String): Boolean =
        client.launchBillingFlow(activity, sku) == BillingClient.OK
}

/** One purchase of a product, with its time in epoch milliseconds. */
class PurchaseRecord(val sku: String?, val purchaseTime: Long)

interface PurchaseRepository

class DefaultPurchaseRepository(private val billing: BillingService) : PurchaseRepository {
    /**
     * An exception from the query becomes a failed Result instead of being thrown.
     */
    suspend fun getPurchases(): Result<List<PurchaseRecord>> = runCatching { billing.queryPurchases() }
}

interface SkuCatalog

/** The Pro products on sale and the screenshots that show them. */
class DefaultProductCatalog : SkuCatalog {
    val skus = listOf("pro")
    val screenshotsList: List<Int>? = listOf(R.drawable.pro_screenshot_home, R.drawable.pro_screenshot_drawer)
}

interface Analytics {
    fun logEvent(name: String, params: Bundle?)
}

object AnalyticsUtils {
    @JvmStatic
    fun log(analytics: Analytics, name: String) = analytics.logEvent(name, null)
}

/** Purchase-screen events, sent to the analytics service as the app's own. */
class PurchaseAnalytics(private val bridge: AnalyticsBridge) : Analytics {
    /**
     * Every event is sent under the source name "app".
     */
    override fun logEvent(name: String, params: Bundle?) = bridge.logEvent("app", name, params)
}

/** Typed reads of the remote config; null when a key has no value. */
class RemoteConfig(private val firebase: FirebaseRemoteConfig) {
    /**
     * Only exactly "true" or "false" parse; anything else, including "True", reads as null.
     */
    fun getBoolean(key: String): Boolean? = firebase.getValue(key)?.toString()?.toBooleanStrictOrNull()

    /**
     * Text that is not an integer also reads as null.
     */
    fun getInteger(key: String): Int? = firebase.getValue(key)?.toString()?.toIntOrNull()
}

class RemoteConfigManager(firebase: FirebaseRemoteConfig) {
    val remoteConfig = RemoteConfig(firebase)
    /**
     * Off unless the key holds exactly "true". The value is read again on each access.
     */
    val showRatingCount: Boolean get() = remoteConfig.getBoolean("purchase_screen_show_rating_count") ?: false
    val ratingCount: Int? get() = remoteConfig.getInteger("purchase_screen_rating_count")
}

class LicenseChecker

/** What the Pro screen needs from the app besides the activity. */
class PurchaseProExtension(
    val preferenceStorage: AppSettings,
    val purchaseManager: BillingService,
    val licenseManager: LicenseChecker,
    val productCatalog: SkuCatalog,
    val remoteConfigManager: RemoteConfigManager,
)

// Pro services the app may bind; the purchase screens ask for none of them.
interface PriceFormatter

interface PromoCodeService

interface FeatureUnlocker

interface PurchaseNotifier

interface RestoreHandler

interface PurchaseDispatcher
