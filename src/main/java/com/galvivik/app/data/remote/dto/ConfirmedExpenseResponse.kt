/*
 * Wraps a single ExpenseResponse under the expense field.
 */
package com.galvivik.app.data.remote.dto

data class ConfirmedExpenseResponse(
    val expense: ExpenseResponse,
)
