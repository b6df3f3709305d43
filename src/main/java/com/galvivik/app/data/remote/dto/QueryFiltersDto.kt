/*
 * Holds optional query filters; every field defaults to null, so callers may supply any subset.
 */
package com.galvivik.app.data.remote.dto

data class QueryFiltersDto(
    val relative: String? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val categoryId: String? = null,
    val tagId: String? = null,
    val transactionType: String? = null,
)
