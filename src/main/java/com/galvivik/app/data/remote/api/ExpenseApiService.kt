/*
 * Declares expense endpoints as Retrofit suspend calls. They create, update and delete single
 * expenses by id, page through filtered lists, link and unlink tags, and fetch changes since a
 * timestamp.
 */
package com.galvivik.app.data.remote.api

import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.data.remote.dto.ExpenseResponse
import com.galvivik.app.data.remote.dto.LinkTagRequest
import com.galvivik.app.data.remote.dto.PaginatedExpensesResponse
import com.galvivik.app.data.remote.dto.SyncResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for expense CRUD + delta-sync endpoints.
 */
interface ExpenseApiService {
    @POST("api/expenses")
    suspend fun createExpense(
        @Body
        request: CreateExpenseRequest
    ): Response<ExpenseResponse>

    @DELETE("api/expenses/{id}")
    suspend fun deleteExpense(
        @Path("id")
        id: String
    ): Response<Unit>

    /**
     * page and limit are always sent, and each nullable filter is dropped from the URL when null;
     * passing only a category sends page, limit and category.
     */
    @GET("api/expenses")
    suspend fun getExpenses(
        @Query("page")
        page: Int,
        @Query("limit")
        limit: Int,
        @Query("category")
        category: String?,
        @Query("dateFrom")
        dateFrom: String?,
        @Query("dateTo")
        dateTo: String?,
        @Query("sort")
        sort: String?,
        @Query("tagId")
        tagId: String?,
        @Query("paymentMethod")
        paymentMethod: String?,
        @Query("transactionType")
        transactionType: String?,
        @Query("query")
        query: String?
    ): Response<PaginatedExpensesResponse>

    @POST("api/expenses/{id}/tags")
    suspend fun linkTag(
        @Path("id")
        expenseId: String,
        @Body
        request: LinkTagRequest
    ): Response<Unit>

    /**
     * since is a required Long, so unlike the list filters it is always sent.
     */
    @GET("api/expenses/sync")
    suspend fun syncExpenses(
        @Query("since")
        since: Long
    ): Response<SyncResponse>

    /**
     * Both ids fill path segments, and unlinking sends no body.
     */
    @DELETE("api/expenses/{id}/tags/{tagId}")
    suspend fun unlinkTag(
        @Path("id")
        expenseId: String,
        @Path("tagId")
        tagId: String
    ): Response<Unit>

    /**
     * Update reuses CreateExpenseRequest as a PUT body, so the same fields are sent as on create.
     */
    @PUT("api/expenses/{id}")
    suspend fun updateExpense(
        @Path("id")
        id: String,
        @Body
        request: CreateExpenseRequest
    ): Response<ExpenseResponse>
}
