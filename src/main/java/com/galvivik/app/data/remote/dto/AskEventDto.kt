package com.galvivik.app.data.remote.dto

/**
 * Event suggestion: a tag name with an optional icon and date range.
 */
data class AskEventDto(
    val tagName: String,
    val icon: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
)
