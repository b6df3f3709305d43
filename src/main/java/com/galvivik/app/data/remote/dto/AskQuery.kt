/*
 * Optional filters describing a query; every field defaults to null, so any subset may be set.
 */
package com.galvivik.app.data.remote.dto

data class AskQuery(
    val metric: String? = null,
    val transactionType: String? = null,
    val category: String? = null,
    val tag: String? = null,
    val relative: String? = null,
    val dateRange: DateRangeDto? = null,
    val comparePeriod: String? = null,
)
