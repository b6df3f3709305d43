/*
 * Holds daily request count, limit, remaining and percent as given, computing none of them.
 */
package com.galvivik.app.data.remote.dto

data class VoiceUsageDto(
    val dailyRequests: Int,
    val dailyLimit: Int,
    val remaining: Int,
    val percentUsed: Int
)
