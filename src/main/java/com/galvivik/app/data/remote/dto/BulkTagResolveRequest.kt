package com.galvivik.app.data.remote.dto

/**
 * Selects expenses either by a date range (dateFrom/dateTo) or by a pair of
 * expense ids (fromExpenseId/toExpenseId).
 */
data class BulkTagResolveRequest(
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val fromExpenseId: String? = null,
    val toExpenseId: String? = null,
)
