/*
 * Monthly spending trend in one currency, with its points and the current, previous, average and
 * peak totals.
 */
package com.galvivik.app.data.remote.dto

/**
 * The percentage and versus-average fields are nullable, while the amounts default to zero.
 */
data class SpendTrendResponse(
    val currency: String = "PKR",
    val months: Int = 0,
    val points: List<TrendPointDto> = emptyList(),
    val current: Double = 0.0,
    val previous: Double = 0.0,
    val average: Double = 0.0,
    val peak: Double = 0.0,
    val delta: Double = 0.0,
    val deltaPercent: Int? = null,
    val vsAverageDelta: Double? = null,
    val vsAveragePercent: Int? = null
)
