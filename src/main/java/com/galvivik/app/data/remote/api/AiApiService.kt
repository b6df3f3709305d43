/*
 * Declares the AI endpoints as Retrofit suspend calls. Each returns a Response, so a non-2xx reply
 * arrives as an unsuccessful Response for the caller to check rather than as a thrown exception;
 * network failures still throw. Paths have no leading slash, so they resolve against the Retrofit
 * base URL.
 */
package com.galvivik.app.data.remote.api

import com.galvivik.app.data.remote.dto.AiTestKeyResponse
import com.galvivik.app.data.remote.dto.AnalyzeRequest
import com.galvivik.app.data.remote.dto.AnalyzeResponse
import com.galvivik.app.data.remote.dto.AskRequest
import com.galvivik.app.data.remote.dto.AskResponse
import com.galvivik.app.data.remote.dto.BriefingResponse
import com.galvivik.app.data.remote.dto.BulkTagResolveRequest
import com.galvivik.app.data.remote.dto.BulkTagResolveResponse
import com.galvivik.app.data.remote.dto.CommandRequest
import com.galvivik.app.data.remote.dto.CommandResponse
import com.galvivik.app.data.remote.dto.ConfirmationPayload
import com.galvivik.app.data.remote.dto.CorrectRequest
import com.galvivik.app.data.remote.dto.CorrectResponse
import com.galvivik.app.data.remote.dto.InsightsResponse
import com.galvivik.app.data.remote.dto.ParseRequest
import com.galvivik.app.data.remote.dto.SpendTrendResponse
import com.galvivik.app.data.remote.dto.SuggestCategoryRequest
import com.galvivik.app.data.remote.dto.SuggestCategoryResponse
import com.galvivik.app.data.remote.dto.SuggestTagRequest
import com.galvivik.app.data.remote.dto.SuggestTagResponse
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoRequest
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface for AI endpoints.
 */
interface AiApiService {

    @POST("api/ai/analyze-pattern")
    suspend fun analyzePattern(
        @Body
        request: AnalyzeRequest
    ): Response<AnalyzeResponse>

    /**
     * Bulk-tag resolve.
     */
    @POST("api/ai/bulk-tag/resolve")
    suspend fun resolveBulkTag(
        @Body
        request: BulkTagResolveRequest
    ): Response<BulkTagResolveResponse>

    @POST("api/ai/correct")
    suspend fun correct(
        @Body
        request: CorrectRequest
    ): Response<CorrectResponse>

    /**
     * The parse result comes back as a ConfirmationPayload rather than a parse-specific response
     * type.
     */
    @POST("api/ai/parse")
    suspend fun parse(
        @Body
        request: ParseRequest
    ): Response<ConfirmationPayload>

    @POST("api/ai/suggest-category")
    suspend fun suggestCategory(
        @Body
        request: SuggestCategoryRequest
    ): Response<SuggestCategoryResponse>

    @POST("api/ai/suggest-tag")
    suspend fun suggestTag(
        @Body
        request: SuggestTagRequest
    ): Response<SuggestTagResponse>

    /**
     * Sends a POST with no body and no parameters.
     */
    @POST("api/ai/test-key")
    suspend fun testKey(): Response<AiTestKeyResponse>

    @POST("api/ai/where-did-money-go")
    suspend fun whereDidMoneyGo(
        @Body
        request: WhereDidMoneyGoRequest
    ): Response<WhereDidMoneyGoResponse>

    @POST("api/ai/ask")
    suspend fun ask(
        @Body
        request: AskRequest
    ): Response<AskResponse>

    /**
     * The Kotlin name differs from the path: classifyCommand posts to api/ai/command.
     */
    @POST("api/ai/command")
    suspend fun classifyCommand(
        @Body
        request: CommandRequest
    ): Response<CommandResponse>

    @GET("api/ai/trends")
    suspend fun trends(): Response<SpendTrendResponse>

    /**
     * trends is a GET while insights is a POST, though neither sends a body or any parameters.
     */
    @POST("api/ai/insights")
    suspend fun insights(): Response<InsightsResponse>

    @GET("api/ai/briefing")
    suspend fun briefing(
        @Query("refresh")
        refresh: Boolean?
    ): Response<BriefingResponse>
}
