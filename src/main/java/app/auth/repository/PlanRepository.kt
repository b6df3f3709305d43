/*
 * Plan contract: both calls report a PlanStatus, so verifying a purchase returns the resulting
 * plan directly.
 */
package app.auth.repository

import com.galvivik.app.domain.model.PlanStatus

/** The user's plan and entitlements; implemented by [BillingRepository]. */
interface PlanRepository {
    suspend fun fetchPlanStatus(): Result<PlanStatus>
    suspend fun verifyPurchase(productId: String, purchaseToken: String): Result<PlanStatus>
}
