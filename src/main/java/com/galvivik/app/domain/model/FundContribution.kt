/*
 * Records one money movement for a fund; balance subtracts withdrawals and adds every other type.
 */
package com.galvivik.app.domain.model

data class FundContribution(
    val id: String,
    val fundId: String,
    val amount: Double,
    val type: String,
    val date: Long,
    val note: String?,
    val batchId: String?
) {
    val isWithdrawal: Boolean get() = type == "withdrawal"
}
