/*
 * Tracks whether the user owns the Pro subscription and exposes that, the displayed price and
 * user-facing messages as StateFlows. Creating the object starts the BillingClient connection.
 * Once setup succeeds, it fetches the Pro product details and the owned subscriptions.
 * Owned-purchase queries and finished purchase flows both end in handlePurchases, which sets isPro
 * and acknowledges new purchases. launchPurchase relies on the product details fetched earlier and
 * reconnects when the client has dropped.
 */
package com.fenvoto.calculator.data.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The Pro subscription through Google Play Billing. It connects on creation, reads the Pro price
 * and the purchases the user already owns, and turns isPro on only for a purchased Pro product.
 */
class ProBillingManager(context: Context) {
    /**
     * Starts false on every creation and is only ever set to true in this class, by
     * handlePurchases.
     */
    private val _isPro = MutableStateFlow(false)
    val isPro: StateFlow<Boolean> = _isPro.asStateFlow()

    // Stays the plain default until the store returns the product's formatted price.
    private val _priceText = MutableStateFlow(DEFAULT_PRICE_TEXT)
    val priceText: StateFlow<String> = _priceText.asStateFlow()

    // Last billing outcome worth telling the user; empty when there is nothing to say.
    private val _message = MutableStateFlow("")
    val message: StateFlow<String> = _message.asStateFlow()

    @Volatile
    private var productDetails: ProductDetails? = null

    /** Receives the result of every purchase flow from the BillingClient. */
    val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        when (result.responseCode) {
            // A successful flow may deliver a null list, which is read as empty.
            BillingClient.BillingResponseCode.OK -> handlePurchases(purchases.orEmpty())
            BillingClient.BillingResponseCode.USER_CANCELED -> _message.value = "Purchase cancelled."
            // When the item is already owned, re-reading the owned subscriptions lets the existing
            // purchase turn isPro on instead of reporting a failure.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryOwnedPurchases()
            else -> _message.value = "Purchase failed. Please try again later."
        }
    }

    /**
     * Declared after purchasesUpdatedListener because property initializers run in order. The
     * application context keeps the client from holding an Activity.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Must follow the billingClient initializer: init blocks and property initializers run top to
     * bottom, and connect uses the client.
     */
    init {
        connect()
    }

    private fun connect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup queries nothing. productDetails stays null, and launchPurchase
                // then reports billing as unavailable.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails()
                    queryOwnedPurchases()
                }
            }

            // The next launchPurchase call connects again.
            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryProductDetails() {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRO_PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()
        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            // A failed query, or a list without the Pro product, leaves productDetails null and
            // the price at its default.
            val details = detailsList.firstOrNull { it.productId == PRO_PRODUCT_ID } ?: return@queryProductDetailsAsync
            productDetails = details
            // The last pricing phase is the recurring price; earlier ones are trials or intro offers.
            details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()
                ?.formattedPrice?.takeIf { it.isNotBlank() }
                ?.let { _priceText.value = it }
        }
    }

    private fun queryOwnedPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // A failed query changes nothing, and isPro keeps its current value.
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) handlePurchases(purchases)
        }
    }

    /**
     * Only a PURCHASED purchase that includes the Pro product grants Pro; a pending one waits for
     * its payment and grants nothing yet.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // A purchase counts when Pro is one of its products, even alongside other products.
            if (PRO_PRODUCT_ID !in purchase.products) continue
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    _isPro.value = true
                    // Play refunds a purchase that is not acknowledged within three days.
                    if (!purchase.isAcknowledged) {
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        // The acknowledgement result is ignored. A purchase that is still
                        // unacknowledged is tried again the next time it passes through here.
                        billingClient.acknowledgePurchase(params) {}
                    }
                }
                // Other states match no branch and leave everything unchanged.
                Purchase.PurchaseState.PENDING ->
                    _message.value = "Your Pro purchase is pending. Pro unlocks once the payment completes."
            }
        }
    }

    fun launchPurchase(activity: Activity) {
        val details = productDetails
        // Uses the first offer, the same one whose last pricing phase set priceText.
        val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (!billingClient.isReady || details == null || offerToken == null) {
            _message.value = "Google Play billing is unavailable. Please try again later."
            // Reconnects only when fully disconnected, so a connection already in progress is not
            // started twice.
            if (billingClient.connectionState == BillingClient.ConnectionState.DISCONNECTED) connect()
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
        // OK here only means the flow opened; the purchase result arrives later through
        // purchasesUpdatedListener.
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            _message.value = "Google Play billing is unavailable. Please try again later."
        }
    }

    companion object {
        const val PRO_PRODUCT_ID = "fenvoto_pro"
        const val DEFAULT_PRICE_TEXT = "Pro"
    }
}
