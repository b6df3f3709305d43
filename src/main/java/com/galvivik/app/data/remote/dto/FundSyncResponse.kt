/*
 * Carries funds and their contributions together with a sync timestamp.
 */
package com.galvivik.app.data.remote.dto

/**
 * Built with no arguments, it has empty lists and a syncedAt of 0.
 */
data class FundSyncResponse(
    val funds: List<FundResponse> = emptyList(),
    val contributions: List<FundContributionResponse> = emptyList(),
    val syncedAt: Long = 0
)
