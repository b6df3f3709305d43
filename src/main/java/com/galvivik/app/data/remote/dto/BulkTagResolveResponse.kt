/*
 * Holds resolved expense ids plus a count, total and preview entries; every field has a default.
 */
package com.galvivik.app.data.remote.dto

data class BulkTagResolveResponse(
    val count: Int = 0,
    val total: Double = 0.0,
    val currency: String = "PKR",
    val expenseIds: List<String> = emptyList(),
    val preview: List<BulkTagPreviewDto> = emptyList(),
)
