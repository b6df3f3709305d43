package app.ui.paywall

import com.galvivik.app.domain.model.Entitlements

data class UpgradeUiState(
    val isLoading: Boolean,
    val entitlements: Entitlements,
    val billingPeriod: BillingPeriod,
    val playBillingAvailable: Boolean,
    val playMonthlyPrice: String?,
    val playYearlyPrice: String?,
    val purchaseInProgress: Boolean,
    val message: String?,
    val error: String?,
) {
    /**
     * Picks the Play price for the selected period; null when that price has not been loaded.
     */
    val playPrice: String?
        get() =
            when (billingPeriod) {
                BillingPeriod.MONTHLY -> playMonthlyPrice
                BillingPeriod.YEARLY -> playYearlyPrice
            }
}
