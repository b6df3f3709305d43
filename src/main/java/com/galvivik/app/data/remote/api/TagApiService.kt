/*
 * Declares the Retrofit endpoints for tags: listing, creating, updating and deleting them, paging
 * through one tag's expenses, and merging through api/tags/{id}/merge. Each call is a suspend
 * function that returns a Retrofit Response, so an HTTP error status comes back as an unsuccessful
 * Response rather than an exception, and callers must check it.
 */
package com.galvivik.app.data.remote.api

import com.galvivik.app.data.remote.dto.CreateTagRequest
import com.galvivik.app.data.remote.dto.MergeTagRequest
import com.galvivik.app.data.remote.dto.MergeTagResponse
import com.galvivik.app.data.remote.dto.TagExpensesResponse
import com.galvivik.app.data.remote.dto.TagResponse
import com.galvivik.app.data.remote.dto.UpdateTagRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All tag operations.
 */
interface TagApiService {

    @GET("api/tags")
    suspend fun getTags(): Response<List<TagResponse>>

    @POST("api/tags")
    suspend fun createTag(@Body request: CreateTagRequest): Response<TagResponse>

    /**
     * The id value is placed into the {id} path segment, and Retrofit URL-encodes it by default.
     */
    @PUT("api/tags/{id}")
    suspend fun updateTag(@Path("id") id: String, @Body request: UpdateTagRequest): Response<TagResponse>

    /**
     * With Unit as the body type, any response body is discarded, so success is judged by the
     * status code alone.
     */
    @DELETE("api/tags/{id}")
    suspend fun deleteTag(@Path("id") id: String): Response<Unit>

    /**
     * page and limit are sent as query parameters; for example, page=2 and limit=20 produce
     * api/tags/{id}/expenses?page=2&limit=20.
     */
    @GET("api/tags/{id}/expenses")
    suspend fun getTagExpenses(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<TagExpensesResponse>

    @POST("api/tags/{id}/merge")
    suspend fun mergeTag(@Path("id") id: String, @Body request: MergeTagRequest): Response<MergeTagResponse>
}
