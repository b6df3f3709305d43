/*
 * Declares the settings, usage, AI-provider test and discovery, and health-check endpoints as
 * Retrofit suspend calls returning Response.
 */
package com.galvivik.app.data.remote.api

import com.galvivik.app.data.remote.dto.BackendHealthResponse
import com.galvivik.app.data.remote.dto.DiscoverProviderRequest
import com.galvivik.app.data.remote.dto.DiscoverProviderResponse
import com.galvivik.app.data.remote.dto.SaveSettingsRequest
import com.galvivik.app.data.remote.dto.SettingsResponse
import com.galvivik.app.data.remote.dto.SettingsTestKeyResponse
import com.galvivik.app.data.remote.dto.UsageDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Settings + connectivity Retrofit interface.
 */
interface SettingsApiService {

    @GET("api/settings")
    suspend fun getSettings(): Response<SettingsResponse>

    /**
     * The save reply is an untyped map rather than a SettingsResponse, so callers read its fields
     * by key.
     */
    @PUT("api/settings")
    suspend fun saveSettings(
        @Body
        request: SaveSettingsRequest
    ): Response<Map<String, Any>>

    /**
     * Both test calls post no body and share SettingsTestKeyResponse.
     */
    @POST("api/settings/gemini/test")
    suspend fun testGeminiKey(): Response<SettingsTestKeyResponse>

    @POST("api/settings/ai/test")
    suspend fun testAiProvider(): Response<SettingsTestKeyResponse>

    @POST("api/settings/usage/reset")
    suspend fun resetUsage(): Response<Unit>

    @GET("api/settings/usage")
    suspend fun getUsage(): Response<UsageDto>

    @POST("api/settings/ai/discover")
    suspend fun discoverProvider(
        @Body
        request: DiscoverProviderRequest
    ): Response<DiscoverProviderResponse>

    /**
     * Unlike the other paths, health has no api/ prefix, so it resolves directly under the base
     * URL.
     */
    @GET("health")
    suspend fun getHealth(): Response<BackendHealthResponse>
}
