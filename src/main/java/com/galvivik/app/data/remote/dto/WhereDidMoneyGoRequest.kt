/*
 * Request naming a period by relative string or DateRangeDto; both default to null.
 */
package com.galvivik.app.data.remote.dto

data class WhereDidMoneyGoRequest(
    val relative: String? = null,
    val dateRange: DateRangeDto? = null
)
