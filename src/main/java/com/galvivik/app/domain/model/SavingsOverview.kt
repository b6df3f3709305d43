/*
 * Holds aggregate savings totals, rates and month statistics together with the list of per-month
 * periods.
 */
package com.galvivik.app.domain.model

/**
 * The defaults describe an empty overview: zero amounts, no best month and no periods.
 */
data class SavingsOverview(
    val totalReceived: Double = 0.0,
    val totalSpent: Double = 0.0,
    val totalSaved: Double = 0.0,
    val overallRate: Double = 0.0,
    val avgMonthlySaved: Double = 0.0,
    val bestMonth: SavingsPeriod? = null,
    val positiveStreak: Int = 0,
    val monthsTracked: Int = 0,
    val periods: List<SavingsPeriod> = emptyList(),
    val hasIncome: Boolean = false
)
