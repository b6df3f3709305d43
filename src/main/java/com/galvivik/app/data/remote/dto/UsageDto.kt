/*
 * Holds request-usage counters and limits as plain immutable values, with no logic.
 */
package com.galvivik.app.data.remote.dto

data class UsageDto(
    val dailyRequests: Int,
    val dailyLimit: Int,
    val totalRequests: Int,
    val lastResetDate: String,
    val percentUsed: Int,
    val remaining: Int
)
