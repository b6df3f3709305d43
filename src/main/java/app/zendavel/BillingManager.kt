/*
 * Wraps a Play Billing client for subscription products and connects lazily before each call. The
 * client is built once in init with a listener that forwards successful purchase updates into a
 * shared flow, which callers observe through purchaseEvents. Each query or consume method first
 * suspends on awaitConnection. When no connection can be made, the queries return an empty list
 * and consumePurchase does nothing.
 */
package app.zendavel

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class BillingManager(context: Context) {
    val billingClient: BillingClient
    /**
     * There is no replay, so updates emitted while nobody collects are lost. The 8-slot buffer
     * lets tryEmit succeed for up to 8 pending lists behind a slow collector; beyond that tryEmit
     * returns false and the list is dropped.
     */
    val purchaseUpdates = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 8)
    val purchaseEvents: SharedFlow<List<Purchase>> = purchaseUpdates

    init {
        val listener = PurchasesUpdatedListener { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                purchaseUpdates.tryEmit(purchases)
            }
        }
        billingClient = BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    /**
     * Returns true at once when the client is ready. Otherwise it starts a connection and suspends
     * until setup reports OK (true), or reports another code or a disconnect (false).
     */
    suspend fun awaitConnection(): Boolean {
        return if (billingClient.isReady) {
            true
        } else {
            suspendCancellableCoroutine { cont ->
                val listener = object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        // The listener can fire again, for example with a disconnect after setup.
                        // A second resume on the continuation would throw, so each callback checks
                        // isActive first.
                        if (cont.isActive) {
                            cont.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        if (cont.isActive) {
                            cont.resume(false)
                        }
                    }
                }
                billingClient.startConnection(listener)
            }
        }
    }

    /**
     * Every ID is requested as a subscription product. The result is an empty list when the
     * connection fails or the library returns no details list.
     */
    suspend fun queryProductDetails(productIds: List<String>): List<ProductDetails> {
        if (!awaitConnection()) {
            return emptyList()
        }
        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("subs")
                .build()
        }
        val builder = QueryProductDetailsParams.newBuilder()
        val detailsParams = builder.setProductList(products).build()
        val finalResult = billingClient.queryProductDetails(detailsParams)
        return finalResult.productDetailsList ?: emptyList()
    }

    /**
     * Returns the subscription purchases the client reports, or an empty list when not connected.
     */
    suspend fun queryPurchases(): List<Purchase> {
        if (!awaitConnection()) {
            return emptyList()
        }
        val params = QueryPurchasesParams.newBuilder().setProductType("subs").build()
        val finalResult = billingClient.queryPurchasesAsync(params)
        return finalResult.purchasesList
    }

    /**
     * The connection is checked before the token. A null token therefore returns silently while
     * disconnected and throws IllegalArgumentException only once connected.
     */
    suspend fun consumePurchase(purchaseToken: String?) {
        if (!awaitConnection()) {
            return
        }
        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        } else {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            // Consumption failures are ignored.
            runCatching {
                billingClient.consumePurchase(consumeParams)
            }
            return
        }
    }
}
