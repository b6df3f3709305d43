package com.galvivik.app.data.remote.dto

/**
 * Bulk tag suggestion: a tag name with an optional icon and date range.
 */
data class AskBulkTagDto(
    val tagName: String,
    val icon: String? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
)
