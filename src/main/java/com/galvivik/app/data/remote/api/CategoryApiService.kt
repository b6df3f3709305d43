/*
 * Fetches categories from GET api/categories as an untyped List<Any>.
 */
package com.galvivik.app.data.remote.api

import retrofit2.Response

import retrofit2.http.GET

interface CategoryApiService {
    @GET("api/categories")
    suspend fun getCategories(): Response<List<Any>>
}
