package com.galvivik.app.domain.model

/** Date and amount of a single expense. */
data class SpendingEntry(
    val expenseDate: Long,
    val amount: Double
)
