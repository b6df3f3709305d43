/*
 * Immutable paywall screen state, changed by copy; plan and playPrice are computed on each read,
 * so they follow the current fields.
 */
package app.ui.paywall

import com.galvivik.app.domain.model.Entitlements
import com.galvivik.app.domain.model.Plan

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
    /** The plan in force, as the backend's entitlements say. */
    val plan: Plan get() = entitlements.plan

    /**
     * Picks the Play price for the selected billing period; it is null whenever that period's
     * price field is null.
     */
    val playPrice: String?
        get() =
            when (billingPeriod) {
                BillingPeriod.MONTHLY -> playMonthlyPrice
                BillingPeriod.YEARLY -> playYearlyPrice
            }
}
