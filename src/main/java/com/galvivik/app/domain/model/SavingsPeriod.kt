/*
 * Holds one month's received, spent and saved amounts, its savings rate, cumulative figure, labels
 * and entry counts.
 */
package com.galvivik.app.domain.model

data class SavingsPeriod(
    val monthKey: String,
    val label: String,
    val shortLabel: String,
    val received: Double,
    val spent: Double,
    val saved: Double,
    val savingsRate: Double,
    val cumulative: Double,
    val incomeEntries: Int,
    val expenseEntries: Int
)
