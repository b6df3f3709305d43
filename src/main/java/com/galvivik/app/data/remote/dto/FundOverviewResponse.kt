package com.galvivik.app.data.remote.dto

// Aggregate totals across all funds.
data class FundOverviewResponse(
    val totalEarmarked: Double = 0.0,
    val totalExpectedByNow: Double = 0.0,
    val totalTarget: Double = 0.0,
    val totalMonthly: Double = 0.0,
    val lifetimeSaved: Double = 0.0,
    val available: Double = 0.0,
    val onTrackDelta: Double = 0.0,
    val fundCount: Int = 0,
    val activeCount: Int = 0,
    val nextDueFundId: String? = null
)
