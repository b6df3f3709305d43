/*
 * Describes an amount to take out of a fund.
 */
package com.galvivik.app.data.remote.dto

/**
 * Only amount is required, logExpense defaults to false, and date and note default to null.
 */
data class FundWithdrawRequest(
    val amount: Double,
    val date: String? = null,
    val note: String? = null,
    val logExpense: Boolean = false
)
