/*
 * Pairs a withdrawal entry with a fund and an optional expense id.
 */
package com.galvivik.app.data.remote.dto

/**
 * expenseId defaults to null and is the only optional field.
 */
data class FundWithdrawResult(
    val withdrawal: FundContributionResponse,
    val fund: FundResponse,
    val expenseId: String? = null
)
