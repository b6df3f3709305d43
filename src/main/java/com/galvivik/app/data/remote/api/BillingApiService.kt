package com.galvivik.app.data.remote.api

import com.galvivik.app.data.remote.dto.GoogleVerifyRequest
import com.galvivik.app.data.remote.dto.PlanResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Billing Retrofit interface.
 *
 * GET  /api/billing/plan             → current plan
 * POST /api/billing/google/verify    → verify Google Play purchase
 */
interface BillingApiService {
    /**
     * Both calls return PlanResponse, so the plan can be refreshed directly from a verify result.
     */
    @GET("api/billing/plan")
    suspend fun getPlan(): Response<PlanResponse>

    /**
     * Sends the Play purchase to the server for verification before the plan changes.
     */
    @POST("api/billing/google/verify")
    suspend fun verifyGooglePurchase(
        @Body
        body: GoogleVerifyRequest
    ): Response<PlanResponse>
}
