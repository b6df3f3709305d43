/*
 * Request to confirm an expense; omitted fields default to PKR, cash, expense, no note, no date
 * and an empty tag action list.
 */
package com.galvivik.app.data.remote.dto

data class ConfirmExpenseRequest(
    val title: String,
    val amount: Double,
    val currency: String = "PKR",
    val categoryId: String,
    val paymentMethod: String = "cash",
    val transactionType: String = "expense",
    val note: String? = null,
    val expenseDate: String? = null,
    val tagActions: List<TagAction> = emptyList()
)
