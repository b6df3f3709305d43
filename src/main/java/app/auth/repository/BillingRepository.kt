/*
 * Turns the billing server's plan responses into PlanStatus results. fetchPlanStatus and
 * verifyPurchase each call one BillingApiService endpoint, and only a successful response with a
 * body goes through toPlanStatus, which first stores the plan value in UserPreferences and then
 * builds the entitlements. Every other outcome, thrown exceptions included, comes back as
 * Result.failure, so callers get no exception from these methods. getPlanStatus and refreshPlan
 * both delegate to fetchPlanStatus.
 */
package app.auth.repository

import com.galvivik.app.data.remote.api.BillingApiService
import com.galvivik.app.data.remote.dto.GoogleVerifyRequest
import com.galvivik.app.data.remote.dto.PlanResponse
import com.galvivik.app.domain.model.Entitlements
import com.galvivik.app.domain.model.Plan
import com.galvivik.app.domain.model.PlanStatus
import app.zendavel.UserPreferences

class BillingRepository(
    private val api: BillingApiService,
    private val userPrefs: UserPreferences,
) : PlanRepository {
    /**
     * The raw plan string is saved before any mapping, so the stored plan follows every successful
     * response; Plan.fromValue converts it only for the returned entitlements.
     */
    suspend fun toPlanStatus(response: PlanResponse): PlanStatus {
        userPrefs.savePlan(response.plan)
        return PlanStatus(
            entitlements = Entitlements(
                plan = Plan.fromValue(response.plan),
                planExpiresAt = response.planExpiresAt,
                aiDailyLimit = response.entitlements.aiDailyLimit,
                freeAiDailyLimit = response.entitlements.freeAiDailyLimit,
                canUseOwnKey = response.entitlements.canUseOwnKey,
            ),
        )
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchPlanStatus(): Result<PlanStatus> =
        try {
            val response = api.getPlan()
            val body = response.body()
            // A 2xx status with a null body counts as a failure, the same as an error status.
            if (response.isSuccessful && body != null) Result.success(
                value = toPlanStatus(body),
            ) else Result.failure(
                exception = IllegalStateException("Couldn't load your plan."),
            )
        } catch (e: Throwable) {
            Result.failure(exception = e)
        }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun verifyPurchase(productId: String, purchaseToken: String): Result<PlanStatus> =
        try {
            val response = api.verifyGooglePurchase(GoogleVerifyRequest(productId, purchaseToken))
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.success(value = toPlanStatus(body))
            } else {
                // The status code only selects the message: a 409 yields the
                // linked-to-another-account text, while a 500 or 404 falls into the generic retry
                // message.
                val normalizedError = when (response.code()) {
                    409 -> "This purchase is linked to another account."
                    503 -> "Subscriptions are temporarily unavailable. Please try again later."
                    else -> "We couldn't verify your purchase. Please try again."
                }
                Result.failure(
                    exception = IllegalStateException(normalizedError),
                )
            }
        } catch (e: Throwable) {
            Result.failure(exception = e)
        }

    /** The plan status fetched from the server; the saved plan is updated on the way. */
    suspend fun getPlanStatus(): Result<PlanStatus> = fetchPlanStatus()

    /** Fetches the plan so the saved plan is current. */
    suspend fun refreshPlan(): Result<PlanStatus> = fetchPlanStatus()
}
