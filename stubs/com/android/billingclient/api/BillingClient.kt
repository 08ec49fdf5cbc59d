// Stand-in for Google Play Billing: no store behind it, so nothing is paid unless a test records a purchase, and a purchase flow ends without one.
package com.android.billingclient.api

import android.app.Activity

class BillingClient {
    private val purchases = ArrayList<Purchase>()

    /** The product ids of the purchase flows started, in order. */
    val launchedFlows = ArrayList<String>()

    /** For tests only: the store has sold this purchase. */
    fun recordPurchase(purchase: Purchase) {
        purchases.add(purchase)
    }

    fun queryPurchases(): List<Purchase> = purchases.toList()

    /** No store answers, so no product has details. */
    fun queryProductDetails(productIds: List<String>): List<ProductDetails> = emptyList()

    /** The flow ends at once without a purchase, as if the user had backed out. */
    fun launchBillingFlow(activity: Activity, productId: String): Int {
        launchedFlows.add(productId)
        return USER_CANCELED
    }

    companion object {
        const val OK = 0
        const val USER_CANCELED = 1
    }
}

class Purchase(val products: List<String>, val purchaseTime: Long)

class ProductDetails(val productId: String, val countryCode: String?)
