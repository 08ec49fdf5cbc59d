package app.core

import com.android.billingclient.api.ProductDetails

/** What is known of the Pro products. */
open class PurchaseState

/** The products are loaded: up to three offers, each with its store details when the store has them. */
class LoadedPurchaseState(private val offers: Triple<ProductOffer?, ProductOffer?, ProductOffer?>?) : PurchaseState() {
    /**
     * Null when no offers were given at all, which differs from a triple of nulls.
     */
    fun products() = offers
}

class ProductOffer(val sku: String, val details: ProductDetails?)

/** Hands purchase-state updates to the screens bound to it. */
class PurchaseProSignaler {
    fun interface Consumer {
        fun addFairPricesItem(purchaseState: PurchaseState?)
    }

    /**
     * A linked set, so each consumer is held once and told in bind order.
     */
    private val consumers = LinkedHashSet<Consumer>()

    fun bind(consumer: Consumer) {
        consumers.add(consumer)
    }

    fun unbind(consumer: Consumer) {
        consumers.remove(consumer)
    }

    /**
     * Iterates over a copy, so a consumer may unbind itself or others during the call.
     */
    fun signal(purchaseState: PurchaseState?) = consumers.toList().forEach { it.addFairPricesItem(purchaseState) }
}

/** The Pro status the screens share: the loaded purchase details and who is told of them. */
class ProStatusStore : ThemeFilter {
    val signaler = PurchaseProSignaler()
    var purchaseDetails: PurchaseState? = null
        private set

    fun update(purchaseState: PurchaseState) {
        // Stored before signalling, so consumers that read purchaseDetails see the new state.
        purchaseDetails = purchaseState
        signaler.signal(purchaseState)
    }
}

/** A country where Pro costs less: its price is the full price times [multiplier]. */
class FairPrice(val countryCode: String, val multiplier: Double)

object FairPrices {
    /**
     * Keyed by country code as written. For example, a full price of 10.00 in IN becomes 3.50.
     */
    val countries: Map<String, FairPrice> =
        listOf(
            FairPrice("IN", 0.35),
            FairPrice("ID", 0.4),
            FairPrice("BR", 0.5),
            FairPrice("TR", 0.45),
            FairPrice("EG", 0.4),
            FairPrice("PH", 0.5),
        ).associateBy { it.countryCode }
}
