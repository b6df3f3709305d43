package com.galvivik.app.data.remote.dto

// Expense as the server returns it; dates are ISO-8601 strings.
data class ExpenseResponse(
    val id: String,
    val userId: String? = null,
    val title: String,
    val amount: Double,
    val currency: String,
    val categoryId: String,
    val paymentMethod: String? = null,
    val transactionType: String? = null,
    val note: String? = null,
    val expenseDate: String,
    val createdAt: String,
    val updatedAt: String? = null,
    val tags: List<TagRefDto> = emptyList(),
    /** True on a delta-sync row the server has deleted; the app then purges it locally. */
    val isDeleted: Boolean = false,
)
