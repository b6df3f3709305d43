/*
 * Holds a list of InsightDto items plus a Long, which default to an empty list and zero.
 */
package com.galvivik.app.data.remote.dto

data class InsightsResponse(
    val insights: List<InsightDto> = emptyList(),
    val generatedAt: Long = 0L
)
