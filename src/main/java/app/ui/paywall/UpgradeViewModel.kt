/*
 * Drives the upgrade screen through one state flow. Play prices come from BillingManager, and
 * completed Play purchases go to BillingRepository for verification. Only the entitlements the
 * backend returns change the plan shown. Purchases from the update stream and from syncPurchases
 * both pass through verify, which differs only in whether failures are shown.
 */
package app.ui.paywall

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.BillingRepository
import app.zendavel.BillingManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.galvivik.app.domain.model.Entitlements
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The two Plus subscriptions offered on Google Play. */
enum class BillingPeriod(val productId: String) {
    /**
     * Each entry's productId has to equal a Play subscription id, because loadPlayPrices matches
     * the returned details by it.
     */
    MONTHLY("raas_plus_monthly"),
    YEARLY("raas_plus_yearly"),
}

/** The paywall names the billing period Period. */
typealias Period = BillingPeriod

/** The paywall screen's view model is also called PaywallViewModel. */
typealias PaywallViewModel = UpgradeViewModel

/**
 * The upgrade screen (route upgrade): plan status from the backend, Plus prices from Google Play,
 * and the purchase. Plus is granted only by the backend's verification of a Play purchase.
 */
class UpgradeViewModel(
    val billingRepository: BillingRepository,
    val billingManager: BillingManager,
    private val context: Context,
) : ViewModel() {
    val playBillingManager: BillingManager get() = billingManager

    /**
     * The screen starts loading on the yearly period, with default entitlements and Play assumed
     * available until loadPlayPrices says otherwise.
     */
    val _uiState = MutableStateFlow(
        UpgradeUiState(
            isLoading = true,
            entitlements = Entitlements(),
            billingPeriod = BillingPeriod.YEARLY,
            playBillingAvailable = true,
            playMonthlyPrice = null,
            playYearlyPrice = null,
            purchaseInProgress = false,
            message = null,
            error = null,
        ),
    )
    val uiState: StateFlow<UpgradeUiState> = _uiState.asStateFlow()
    val mutableState: MutableStateFlow<UpgradeUiState> get() = _uiState
    val state: MutableStateFlow<UpgradeUiState> get() = _uiState

    /** Play product details by period, filled by [loadPlayPrices]. */
    var productDetailsById: Map<BillingPeriod, ProductDetails> = emptyMap()
        private set

    /**
     * Both coroutines start at creation in viewModelScope, so they stop when the model is cleared;
     * each block is built with this model.
     */
    init {
        viewModelScope.launch(block = collectPurchaseUpdates(this))
        viewModelScope.launch(block = loadPlanStatus(this))
    }

    fun refresh() {
        viewModelScope.launch(block = loadPlanStatus(this))
    }

    fun selectBillingPeriod(period: BillingPeriod) {
        _uiState.update { it.copy(billingPeriod = period) }
    }

    /** Loads both subscriptions' prices; with no Play connection or no products, Play purchase is not offered. */
    suspend fun loadPlayPrices() {
        // Any failure of the query yields an empty list, so the screen falls back to offering no
        // Play purchase instead of showing an error.
        val details = runCatching { billingManager.queryProductDetails(BillingPeriod.entries.map { it.productId }) }
            .getOrDefault(emptyList())
        // Keeps only the periods whose id came back. If Play returns just the yearly product, the
        // map holds YEARLY alone, availability stays true and the monthly price becomes null.
        productDetailsById = BillingPeriod.entries.mapNotNull { period ->
            details.firstOrNull { it.productId == period.productId }?.let { period to it }
        }.toMap()
        _uiState.update {
            it.copy(
                playBillingAvailable = productDetailsById.isNotEmpty(),
                playMonthlyPrice = productDetailsById[BillingPeriod.MONTHLY]?.let(::priceOf),
                playYearlyPrice = productDetailsById[BillingPeriod.YEARLY]?.let(::priceOf),
            )
        }
    }

    /**
     * Takes the last pricing phase of the first offer, which is the recurring price after any
     * trial or introductory phases. No offer or no phase gives null.
     */
    private fun priceOf(details: ProductDetails): String? =
        details.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice

    /** Sends completed purchases the backend has not seen (e.g. after a reinstall) for verification. */
    suspend fun syncPurchases() {
        val purchases = runCatching { billingManager.queryPurchases() }.getOrDefault(emptyList())
        // Only completed purchases that are not yet acknowledged are sent. Quiet verification
        // leaves any error already shown unchanged if it fails.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach { verify(it, quiet = true) }
    }

    /** Purchases reported by Play after the purchase flow. */
    suspend fun onPurchaseUpdate(purchases: List<Purchase>) {
        val completed = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // With nothing completed, for example a cancelled flow or only PENDING purchases, the
        // progress state ends. A PENDING purchase sets the pending notice; otherwise the earlier
        // message stays.
        if (completed.isEmpty()) {
            _uiState.update {
                it.copy(
                    purchaseInProgress = false,
                    message = if (purchases.any { p -> p.purchaseState == Purchase.PurchaseState.PENDING })
                        "Your purchase is pending. Plus starts once Google Play confirms it." else it.message,
                )
            }
            return
        }
        completed.forEach { verify(it, quiet = false) }
    }

    /** Only the backend's answer changes the plan; the Play purchase alone grants nothing. */
    private suspend fun verify(purchase: Purchase, quiet: Boolean) {
        val productId = purchase.products.firstOrNull() ?: return
        val result = billingRepository.verifyPurchase(productId, purchase.purchaseToken)
        val status = result.getOrNull()
        _uiState.update {
            // On success the backend's entitlements replace the current ones and the error clears.
            // The welcome notice appears only when the new entitlements are Plus.
            if (status != null) {
                it.copy(
                    entitlements = status.entitlements,
                    purchaseInProgress = false,
                    message = if (status.entitlements.isPlus) "Welcome to Plus!" else it.message,
                    error = null,
                )
            } else {
                // On failure, quiet calls keep the old error. Other calls show the exception's
                // message or, if it has none, a fixed retry text.
                it.copy(
                    purchaseInProgress = false,
                    error = if (quiet) it.error else result.exceptionOrNull()?.message ?: "We couldn't verify your purchase. Please try again.",
                )
            }
        }
    }
}
