/*
 * Declares fund endpoints as Retrofit suspend calls. They cover listing, create, update and
 * delete, contributions and withdrawals, delta sync since a timestamp, and an interpret call.
 * Per-fund calls place the id in the path, and each result arrives as a Response to check.
 */
package com.galvivik.app.data.remote.api

import com.galvivik.app.data.remote.dto.CreateFundRequest
import com.galvivik.app.data.remote.dto.FundContributeResult
import com.galvivik.app.data.remote.dto.FundInterpretRequest
import com.galvivik.app.data.remote.dto.FundInterpretResponse
import com.galvivik.app.data.remote.dto.FundLedgerRequest
import com.galvivik.app.data.remote.dto.FundResponse
import com.galvivik.app.data.remote.dto.FundSyncResponse
import com.galvivik.app.data.remote.dto.FundWithdrawRequest
import com.galvivik.app.data.remote.dto.FundWithdrawResult
import com.galvivik.app.data.remote.dto.FundsResponse
import com.galvivik.app.data.remote.dto.UpdateFundRequest

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for fund endpoints.
 */
interface FundApiService {
    /**
     * Fetch the funds of the authenticated user.
     */
    @GET("api/funds")
    suspend fun getFunds(): Response<FundsResponse>

    @POST("api/funds")
    suspend fun createFund(
        @Body
        request: CreateFundRequest
    ): Response<FundResponse>

    /**
     * Contributions post a FundLedgerRequest and get a FundContributeResult back, while
     * withdrawals use their own request and result types.
     */
    @POST("api/funds/{id}/contribute")
    suspend fun contribute(
        @Path("id")
        id: String,
        @Body
        request: FundLedgerRequest
    ): Response<FundContributeResult>

    @POST("api/funds/{id}/withdraw")
    suspend fun withdraw(
        @Path("id")
        id: String,
        @Body
        request: FundWithdrawRequest
    ): Response<FundWithdrawResult>

    /**
     * since is a required Long query value and is always sent.
     */
    @GET("api/funds/sync")
    suspend fun syncFunds(
        @Query("since")
        since: Long
    ): Response<FundSyncResponse>

    @PUT("api/funds/{id}")
    suspend fun updateFund(
        @Path("id")
        id: String,
        @Body
        request: UpdateFundRequest
    ): Response<FundResponse>

    /**
     * Delete returns Response<Unit>, so only the status is available.
     */
    @DELETE("api/funds/{id}")
    suspend fun deleteFund(
        @Path("id")
        id: String
    ): Response<Unit>

    /**
     * Posted to a fixed path with no id, unlike the per-fund calls.
     */
    @POST("api/funds/interpret")
    suspend fun interpret(
        @Body
        request: FundInterpretRequest
    ): Response<FundInterpretResponse>
}
