/*
 * Fields for creating an expense; omitted arguments default to PKR, cash, expense type, and no
 * note, date or tags.
 */
package com.galvivik.app.data.remote.dto

data class CreateExpenseRequest(
    val title: String,
    val amount: Double,
    val currency: String = "PKR",
    val categoryId: String,
    val paymentMethod: String = "cash",
    val transactionType: String = "expense",
    val note: String? = null,
    val expenseDate: String? = null,
    val tagIds: List<String> = emptyList(),
)
