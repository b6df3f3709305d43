package com.galvivik.app.data.remote.dto

/**
 * `title`, `suggestion` and `accent` are optional and default to null.
 */
data class InsightDto(
    val type: String,
    val message: String,
    val severity: String,
    val title: String? = null,
    val suggestion: String? = null,
    val accent: String? = null
)
