package com.galvivik.app.domain.model

/**
 * One month of income vs spend.
 */
data class MonthlySavings(
    val monthKey: String,
    val received: Double,
    val spent: Double,
    val incomeEntries: Int,
    val expenseEntries: Int,
) {
    /**
     * Negative when spent exceeds received, e.g. received 1000, spent 1200 gives -200.
     */
    val saved: Double get() = received - spent

    /** (received - spent)/received, guarded > 0. */
    val savingsRate: Double get() = if (received > 0.0) saved / received else 0.0
}
