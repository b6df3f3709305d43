package com.galvivik.app.data.remote.dto

/** Daily request usage counters. */
data class AskUsageDto(
    val dailyRequests: Int = 0,
    val dailyLimit: Int = 0,
    val remaining: Int = 0,
    val percentUsed: Int = 0,
)
