/*
 * Koin module with one lazily built instance per service; each get() is resolved by type from the
 * container when that service is first asked for.
 */
package app.core

import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.dsl.module

/** The Pro purchase services, one of each for the app. */
val purchaseModule = module {
    single { BillingClient() }
    single { BillingService(get()) }
    // Bound only as PurchaseRepository, not under its concrete class.
    single<PurchaseRepository> { DefaultPurchaseRepository(get()) }
    single { ProStatusStore() }
    single<SkuCatalog> { DefaultProductCatalog() }
    single<AnalyticsBridge> { AnalyticsBridgeImpl() }
    single { PurchaseAnalytics(get()) }
    single { AppSettings() }
    single<TouchTargetHandler> { VibratorTouchHandler(get()) }
    single { LicenseChecker() }
    single { RemoteConfigManager(FirebaseRemoteConfig()) }
}
